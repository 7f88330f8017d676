package app.reflect.method;

import app.reflect.MethodInfo;
import app.reflect.NoMethodsFoundException;
import app.reflect.Result;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class MethodFinder extends ReflectionFinder implements Searchable {

    private List predicates = new ArrayList();

    public MethodFinder(Class c) {
        super(c);
    }

    protected MethodFinder self() {
        return this;
    }

    /**
     * Exact type only; subtypes fail equals.
     */
    public MethodFinder returnType(Class c) {
        return addPredicate((Predicate<Method>) method -> method.getReturnType().equals(c));
    }

    public MethodFinder addPredicate(Predicate p) {
        predicates.add(p);
        return this;
    }

    @Override
    public Result execute() {
        // Public methods bring inherited ones, and declared methods add this class's non-public
        // ones. Overlap merges only as far as MethodInfo equality allows.
        Set finalList = filterMethods(targetClass.getMethods());
        finalList.addAll(filterMethods(targetClass.getDeclaredMethods()));

        // No match yields a failure, never an empty success.
        if (finalList.isEmpty()) {
            return Result.failure(new NoMethodsFoundException("No methods found"));
        }
        return Result.success(new ArrayList<>(finalList));

    }

    private Set filterMethods(Method[] methods) {
        // With no predicates, allMatch is true, leaving only the base check.
        return Arrays.stream(methods)
                .filter(method -> (boolean) predicates.stream().allMatch(p -> ((Predicate)p).test(method)))
                .filter(executable -> super.accept(executable)) // the base class's own check on each method
                .map(MethodInfo::new)
                .collect(Collectors.toSet());
    }

    @Override
    protected ReflectionFinder base() {
        return self();
    }
}
