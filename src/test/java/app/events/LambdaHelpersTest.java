/*
 * Checks three parallel helper sets, LambdaHelper, LambdaReflect and LambdaAnnotations, that
 * resolve a serializable lambda made from a method reference back to the method it points at. Each
 * test binds one, two and none, which take one, two and zero arguments, through the matching
 * functional interfaces. It then checks the resolved name, the @Deprecated lookup and the
 * visit-style callback. The visits counter is shared by the visit calls within a test and starts
 * at 0 in each test, since JUnit makes a new instance per test by default.
 */
package app.events;

import static org.junit.jupiter.api.Assertions.*;

import app.events.handler.SerializableAction;
import app.events.handler.SerializableCallback;
import app.events.handler.SerializableHandler;
import app.reflect2.LambdaReflect;
import app.reflect2.refs.Call;
import app.reflect2.refs.Handle;
import app.reflect2.refs.Ref;
import core.util.lambda.LambdaAnnotations;
import core.util.lambda.SerializableLambdas;
import org.junit.jupiter.api.Test;

class LambdaHelpersTest {
    private int visits;

    /**
     * The annotation looked up through the lambda; none carries no annotation, so the lookup for
     * it yields null.
     */
    @Deprecated
    void one(Object a) {}

    void two(Object a, Object b) {}

    void none() {}

    /**
     * The visitor used by the visit tests counts its calls and returns true.
     */
    private boolean count(Object method) {
        visits++;
        return true;
    }

    @Test
    void lambdaHelper() {
        SerializableHandler one = this::one;
        assertEquals("one", LambdaHelper.findImplMethod(one).getName());
        assertEquals("two", LambdaHelper.findImplMethod((SerializableCallback) this::two).getName());
        assertEquals("none", LambdaHelper.findImplMethod((SerializableAction) this::none).getName());
        assertNotNull(LambdaHelper.getAnnotation(one, Deprecated.class));
        assertNull(LambdaHelper.getAnnotation((SerializableAction) this::none, Deprecated.class));
        LambdaHelper.visit(one, this::count);
        LambdaHelper.visit(one, this::count);
        // Two visits with the same lambda leave the count at 1, so the visitor ran for only one of
        // them.
        assertEquals(1, visits);
    }

    @Test
    void lambdaReflect() {
        Ref one = this::one;
        assertEquals("one", LambdaReflect.methodOf(one).getName());
        assertEquals("two", LambdaReflect.methodOf((Handle) this::two).getName());
        assertEquals("none", LambdaReflect.methodOf((Call) this::none).getName());
        assertNotNull(LambdaReflect.methodOf(one, Deprecated.class));
        LambdaReflect.methodOf(one, this::count);
        LambdaReflect.methodOf(one, this::count);
        // As with LambdaHelper.visit, the second call with the same reference does not reach the
        // visitor again.
        assertEquals(1, visits);
    }

    @Test
    void lambdaAnnotations() {
        SerializableLambdas.Callback one = this::one;
        assertEquals("one", LambdaAnnotations.findImplMethod(one).getName());
        assertEquals("two", LambdaAnnotations.findImplMethod((SerializableLambdas.Task) this::two).getName());
        assertEquals("none", LambdaAnnotations.findImplMethod((SerializableLambdas.Handler) this::none).getName());
        assertNotNull(LambdaAnnotations.getAnnotation(one, Deprecated.class));
        LambdaAnnotations.visit(one, this::count);
        LambdaAnnotations.visit(one, this::count);
        // The same single-visit result holds for LambdaAnnotations.
        assertEquals(1, visits);
    }
}
