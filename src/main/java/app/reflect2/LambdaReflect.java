/*
 * Maps a serializable lambda to the Method it targets: it calls the lambda's writeReplace to get a
 * SerializedLambda, loads the implementing class and picks a method by name. The Ref, Handle and
 * Call overloads share this lookup; the Function variants run a callback once per lambda key,
 * tracked in one static set.
 */
package app.reflect2;

import app.reflect2.refs.Call;
import app.reflect2.refs.Handle;
import app.reflect2.refs.Ref;

import java.lang.invoke.SerializedLambda;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.function.Function;

public class LambdaReflect {
    /**
     * Holds the text before the first '/' of each handled lambda's toString, so lambdas sharing
     * that prefix share one entry.
     */
    private static HashSet visited= new HashSet();

    static public Object methodOf(Ref lambda, Class klass) {
        return methodOf((Object)lambda).getAnnotation(klass);
    }

    static public Object methodOf(Handle lambda, Class klass) {
        return methodOf((Object)lambda).getAnnotation(klass);
    }

    static public Object methodOf(Call lambda, Class klass) {
        return methodOf((Object)lambda).getAnnotation(klass);
    }

    //getter
    static public Method methodOf(Ref lambda) {
        return methodOf((Object)lambda);
    }

    static public Method methodOf(Handle lambda) {
        return methodOf((Object)lambda);
    }

    static public Method methodOf(Call lambda) {
        return methodOf((Object)lambda);
    }

    //once
    static public void methodOf(Ref lambda,Function f) {
        methodOf((Object)lambda,f);
    }

    static public Object methodOf(Handle lambda,Function f) {
        methodOf((Object)lambda,f);
        return null;
    }

    static public Object methodOf(Call lambda, Function f) {
        methodOf((Object)lambda,f);
        return null;
    }

    static private void methodOf(Object lambda,Function f) {
        if(visited.contains(lambda.toString().split("/")[0])) return ;    // only once
        Method m = methodOf(lambda);
        if (m != null) {
            if (((Boolean) (f.apply(m)))) visited.add(lambda.toString().split("/")[0]);
        }
        // Adds the key whether or not a method was found or the callback returned true, so a later
        // call with the same key never retries.
        visited.add(lambda.toString().split("/")[0]);
    }


    static private Method methodOf(Object lambda) {
        // Walks up the class chain because writeReplace may be declared on a superclass; a missing
        // method throws and moves to the next class.
        for (Class<?> cl = lambda.getClass(); cl != null; cl = cl.getSuperclass()) {
            try {
                Method m = cl.getDeclaredMethod("writeReplace");
                m.setAccessible(true);
                Object replacement = m.invoke(lambda);
                if (!(replacement instanceof SerializedLambda))
                    break; // something wrong

                SerializedLambda serializedLambda = (SerializedLambda) replacement;
                for (Method mth : Class.forName(serializedLambda.getImplClass().replace('/', '.'))
                        .getDeclaredMethods()) {
                    // Matches on name only, so with overloads the first declared method of that
                    // name is returned.
                    if (mth.getName().equals(serializedLambda.getImplMethodName())) {
                        return mth;
                    }
                }
            } catch (IllegalAccessException | InvocationTargetException e) {
                // An access or invocation failure ends the walk and yields null.
                break; // something wrong
            } catch (Exception e) {
                // NOOP - try next
            }
        }
        return null;
    }

}
