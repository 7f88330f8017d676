/*
 * Finds methods of a class that pass every added predicate and the base matcher's check, and wraps
 * each match in a MethodInvoker. Predicates pile up through chained calls and are run only when
 * results() is called.
 */
package app.reflect.method;

import app.reflect.MemberMatcher;
import app.reflect.MethodInvoker;
import app.reflect.ReflectException;
import app.reflect.SingleElement;
import app.reflect.Result;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class MethodFinder extends MemberMatcher<MethodFinder> implements SingleElement {

    private List predicates = new ArrayList();

    public MethodFinder(Class c) {
        super(c);
    }

    protected MethodFinder self() {
        return this;
    }

    public MethodFinder returnType(Class c) {
        // Compares with equals, so the return type must match exactly: a method returning int
        // fails returnType(Integer.class).
        return addPredicate((Predicate<Method>) method -> method.getReturnType().equals(c));
    }

    public MethodFinder returning(Class c) { return returnType(c); }

    public MethodFinder withReturnType(Class c) { return returnType(c); }

    public MethodFinder addPredicate(Predicate p) {
        predicates.add(p);
        return this;
    }

    public MethodFinder filter(Predicate p) {
        return addPredicate(p);
    }

    @Override
    public Result results() {
        // Public methods, inherited ones included, and all methods declared on the class itself go
        // through the same filters.
        Set finalList = filterMethods(clazz.getMethods());
        finalList.addAll(filterMethods(clazz.getDeclaredMethods()));

        // When nothing matches, the result is an error rather than an empty list.
        if (finalList.isEmpty()) {
            return Result.error(new ReflectException("No methods found"));
        }
        return Result.success(new ArrayList<>(finalList));

    }

    private Set filterMethods(Method[] methods) {
        // With no predicates added, allMatch is true for every method, so only the base check
        // filters.
        return Arrays.stream(methods)
                .filter(method -> (boolean) predicates.stream().allMatch(p -> ((Predicate)p).test(method)))
                .filter(executable -> super.accept(executable)) // the base class's own check on each method
                .map(MethodInvoker::new)
                .collect(Collectors.toSet());
    }

    protected MethodFinder base() {
        return self();
    }
}
