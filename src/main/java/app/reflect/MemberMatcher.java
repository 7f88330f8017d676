/*
 * Filters reflected methods and constructors by chaining calls that each append a predicate; an
 * executable matches only when every stored predicate accepts it, so a matcher with none accepts
 * everything. self() lets each chained call return the concrete subclass.
 */
package app.reflect;

import java.lang.reflect.Executable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public abstract class MemberMatcher<T extends MemberMatcher<T>>
{
    protected Class clazz;

    private List<Predicate<Executable>> predicates;

    protected abstract T self();

    public MemberMatcher(Class c)
    {
        clazz = c;

        predicates = new ArrayList<>();
    }

    protected boolean matches(Executable executable)
    {
        return predicates.stream().allMatch(p -> p.test(executable));
    }

    protected boolean accept(Executable executable)
    {
        return matches(executable);
    }

    public T named(String s)
    {
        return named((Predicate<String>) s::equals);
    }

    public T named(Predicate<String> p)
    {
        return addPredicate(f -> p.test(f.getName()));
    }

    public T withParameterTypes(Class... c)
    {
        // Order, length and types must match exactly, so a String parameter does not match Object.
        return addPredicate(f -> Arrays.equals(f.getParameterTypes(), c));
    }

    public T withParameters(Class... c) { return withParameterTypes(c); }

    public T params(Class... c) { return withParameterTypes(c); }

    // AND the executable's modifiers with each given int and
    // verify every result is non-zero
    public T withModifiers(int... modifiers)
    {
        // Passing PUBLIC|STATIC as one int accepts a method that is only public; pass them
        // separately to require both.
        return addPredicate(f ->
            {
                for (int m : modifiers)
                {
                    if ((f.getModifiers() & m) == 0)
                        return false;
                }
                return true;
            });
    }

    public T filterModifiers(int... modifiers) { return withoutModifiers(modifiers); }

    // Reject executables that have any of the given modifiers
    public T withoutModifiers(int... modifiers)
    {
        return addPredicate(f ->
            {
                for (int m : modifiers)
                {
                    // Passing PUBLIC|STATIC as one int rejects methods having either.
                    if ((f.getModifiers() & m) != 0)
                        return false;
                }
                return true;
            });
    }


    public T addPredicate(Predicate<Executable> p)
    {
        // Predicates are never removed, so reusing one matcher keeps earlier filters.
        predicates.add(p);
        return self();
    }
}
