/*
 * Resolves a serializable lambda to the reflected Method that implements it by calling its
 * writeReplace to get a SerializedLambda, then looking up the named method on the implementing
 * class. Annotation lookups and a visitor then work on that Method. The visitor runs at most once
 * per lambda key, tracked in one static set shared by all callers. Typed overloads widen to Object
 * and delegate.
 */
package core.util.lambda;

import java.lang.invoke.SerializedLambda;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.function.Function;

public class LambdaAnnotations {

    /**
     * Keys of lambdas already handled; entries are only ever added.
     */
    private static HashSet visited = new HashSet();

    public static Object getAnnotation(SerializableLambdas.Callback lambda, Class c) {
        return findImplMethod((Object) lambda).getAnnotation(c);
    }

    public static Object getAnnotation(SerializableLambdas.Task lambda, Class c) {
        return findImplMethod((Object) lambda).getAnnotation(c);
    }

    public static Object getAnnotation(SerializableLambdas.Handler lambda, Class c) {
        return findImplMethod((Object) lambda).getAnnotation(c);
    }

    public static Method findImplMethod(SerializableLambdas.Callback lambda) {
        return findImplMethod((Object) lambda);
    }

    public static Method findImplMethod(SerializableLambdas.Task lambda) {
        return findImplMethod((Object) lambda);
    }

    public static Method findImplMethod(SerializableLambdas.Handler lambda) {
        return findImplMethod((Object) lambda);
    }

    public static void visit(SerializableLambdas.Callback lambda, Function function) {
        visit((Object) lambda, function);
    }

    /**
     * Task and Handler overloads always return null after visiting.
     */
    public static Object visit(SerializableLambdas.Task lambda, Function function) {
        visit((Object) lambda, function);

        return null;
    }

    public static Object visit(SerializableLambdas.Handler lambda, Function function) {
        visit((Object) lambda, function);

        return null;
    }

    private static void visit(Object lambda, Function function) {
        //  Don't visit any lambdas that have already been visited
        if (visited.contains(lambda.toString().split("/")[0])){
            return;
        }

        //  Apply the visitor to the lambda's implementing method
        Method method = findImplMethod(lambda);
        // The visitor must return a Boolean; a null return fails on unboxing.
        if (method != null && (Boolean) function.apply(method)) {
            visited.add(lambda.toString().split("/")[0]);
        }
        // Recorded whether or not the visitor returned true, so a key is never visited twice.
        visited.add(lambda.toString().split("/")[0]);
    }

    private static Method findImplMethod(Object lambda) {
        Class c = lambda.getClass();
        // Climbs the hierarchy; a class without writeReplace throws NoSuchMethodException, caught
        // below, moving to the superclass.
        while (c != null) {
            try {
                Method writeReplace = c.getDeclaredMethod("writeReplace");
                // A lambda's generated writeReplace is private, so access must be forced.
                writeReplace.setAccessible(true);
                Object replacement = writeReplace.invoke(lambda);
                // Are we dealing with a serialized lambda?
                if (!(replacement instanceof SerializedLambda)) {
                    return null;
                }
                SerializedLambda serializedLambda = (SerializedLambda) replacement;
                // The implementing class is given in slash-separated form and must be dotted for
                // Class.forName.
                Class implClass = Class.forName(serializedLambda.getImplClass().replace('/', '.'));
                //  Get the matching Lambda method
                for (Method m : implClass.getDeclaredMethods()) {
                    // Matches by name only, returning the first declared method with that name.
                    if (m.getName().equals(serializedLambda.getImplMethodName())) {
                        return m;
                    }
                }
            } catch (IllegalAccessException e) {
                return null;
            } catch (InvocationTargetException e) {
                return null;
            } catch (Exception e) {
                // Try the superclass next
            }
            c = c.getSuperclass();
        }
        // Null when no class in the chain declares writeReplace.
        return null;
    }
}
