package app.nbt.reflect;

import app.reflect.ClassRef;
import app.reflect.MethodInvoker;
import app.reflect.method.MethodFinder;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public class MethodSelector {

    // Picks the public, non-static method (modifier flags 1 and 8) returning the given type
    // that the superclass of the target also declares, skipping hashCode and getTypeId.
    public static MethodInvoker selectMethod(ClassRef target,
            Class c) {
        // The final get throws ReflectException when no method passes every filter. When
        // several pass, the first in the order methods() yields wins. The superclass check matches
        // name and parameter types only, not return type.
        return (MethodInvoker) ((MethodFinder) ((MethodFinder) target.methods()
                .withModifiers(new int[]{1}))
                .withoutModifiers(new int[]{8}))
                .returning(c)
                .filter((Predicate<Method>) method -> !method.getName()
                .equals("hashCode"))
                .filter((Predicate<Method>) method -> !method.getName()
                .equals("getTypeId"))
                .filter((Predicate<Method>) method -> ((MethodFinder) ((MethodFinder) new ClassRef(target.getType()
                .getSuperclass())
                .methods()
                .named(method.getName()))
                .withParameters(method.getParameterTypes()))
                .findFirst()
                .isPresent())
                .findFirst()
                .get();
    }
}
