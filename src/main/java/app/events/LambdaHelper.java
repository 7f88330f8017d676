/*
 * Resolves a serializable lambda to the reflective Method that implements it: it calls the
 * lambda's writeReplace to get a SerializedLambda, loads the named implementation class and picks
 * a declared method by name. The public overloads for the three handler interfaces cast to Object
 * and delegate to private helpers. visit runs a caller's function on the resolved method and
 * records the target's toString prefix before the first '/' in a static set, so later targets with
 * the same prefix are skipped.
 */
package app.events;

import app.events.handler.SerializableHandler;
import app.events.handler.SerializableCallback;
import app.events.handler.SerializableAction;

import java.lang.invoke.SerializedLambda;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.function.Function;

public class LambdaHelper {

    /**
     * Static and never cleared here, so entries persist for the life of the class; distinct
     * targets whose toString shares the prefix before '/' count as one.
     */
    private static HashSet lambdaClassNames = new HashSet<>();

    /**
     * Reads the annotation from the implementation method, not from the interface method.
     */
    public static Object getAnnotation(SerializableHandler target, Class annotationType) {
        return findImplMethod((Object) target).getAnnotation(annotationType);
    }

    public static Object getAnnotation(SerializableCallback target2, Class annotationType) {
        return findImplMethod((Object) target2).getAnnotation(annotationType);
    }

    public static Object getAnnotation(SerializableAction target3, Class annotationType) {
        return findImplMethod((Object) target3).getAnnotation(annotationType);
    }

    public static Method findImplMethod(SerializableHandler target) {
        return findImplMethod((Object) target);
    }

    public static Method findImplMethod(SerializableCallback target2) {
        return findImplMethod((Object) target2);
    }

    public static Method findImplMethod(SerializableAction target3) {
        return findImplMethod((Object) target3);
    }

    public static void visit(SerializableHandler target, Function method) {
        visit((Object) target, method);
    }

    /**
     * The result is always null; visit's work is only its side effects.
     */
    public static Object visit(SerializableCallback target2, Function method) {
        visit((Object) target2, method);
        return null;
    }

    public static Object visit(SerializableAction target3, Function method) {
        visit((Object) target3, method);
        return null;
    }

    private static void visit(Object targetMethod, Function method) {
        // Skip targets that have already been visited.
        if (lambdaClassNames.contains(targetMethod.toString().split("/")[0]))
            return;
        // Otherwise find the underlying method and visit it
        Method underlyingMethod = findImplMethod(targetMethod);
        if (underlyingMethod != null) {
            // The function must return a non-null Boolean, since the value is cast and then
            // unboxed by the if.
            Boolean visited = (Boolean) method.apply(underlyingMethod);
            if (visited)
                lambdaClassNames.add(targetMethod.toString().split("/")[0]);
        }
        // Mark the interface as visited, so we don't run searches on it again
        lambdaClassNames.add(targetMethod.toString().split("/")[0]);
    }

    // Extract the SerializedLambda for the given target and find the underlying
    // implementation method on the class. This will return a single matched
    // implementation method
    private static Method findImplMethod(Object target) {
        // Starts at the runtime class and climbs superclasses until one declares writeReplace.
        Class cls = target.getClass();
        while (cls != null) {
            try {
                Method replace = cls.getDeclaredMethod("writeReplace");
                replace.setAccessible(true);
                Object serializedForm = replace.invoke(target);

                // A writeReplace returning any other object ends the search with null instead of
                // climbing.
                if (!(serializedForm instanceof java.lang.invoke.SerializedLambda))
                    return null;

                java.lang.invoke.SerializedLambda lambda = (java.lang.invoke.SerializedLambda) serializedForm;

                // The SerializedLambda gives a slash-separated internal name, so app/events/Foo
                // becomes app.events.Foo for Class.forName.
                Class implCls = Class.forName(lambda.getImplClass().replace('/', '.'));

                // Matching is by name only; among same-named overloads the first one
                // getDeclaredMethods returns wins.
                for (Method m : implCls.getDeclaredMethods()) {
                    if (m.getName().equals(lambda.getImplMethodName())) {
                        return m;
                    }
                }

                // No match here; try next class up
                cls = cls.getSuperclass();
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Failures of the writeReplace call end the search, while others such as a missing
                // method or class move on to the superclass.
                return null;
            } catch (Exception e) {
                // Try next class up
                cls = cls.getSuperclass();
            }
        }
        // Reached once the superclass chain runs out without a match.
        return null;
    }
}
