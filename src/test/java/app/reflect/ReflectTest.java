/*
 * Exercises the reflection toolkit. Reflect loaders resolve classes in the server's versioned
 * packages, and ServerVersion parses the running version. Result holds either a value or an error,
 * Safe.call captures thrown exceptions in one, and ClassRef builds queries over methods,
 * constructors and fields. The queries end in single() or first() and report failures as error
 * Results with fixed messages, not thrown exceptions. Base and Derived supply private members and
 * an inherited private field for these lookups.
 */
package app.reflect;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class ReflectTest {
    /**
     * This private field exists only on the superclass, so the field search must walk up from
     * Derived to find it.
     */
    static class Base {
        private List<String> list = List.of("a");
    }

    static class Derived extends Base {
        private int count = 3;

        /**
         * A private method that the returned invoker can still call.
         */
        private String secret() {
            return "s";
        }

        void fail() {
            throw new IllegalStateException();
        }
    }

    @Test
    void loadsVersionedClasses() {
        // load puts the versioned package in front of the short name, and a hit holds a ClassRef.
        // An unknown class gives a failed Result carrying ClassNotFoundException instead of
        // throwing.
        assertEquals("net.minecraft.server.v1_14_R1.NBTTagInt", ((ClassRef) Reflect.NMS.load("NBTTagInt").getValue()).getType().getName());
        assertEquals("org.bukkit.craftbukkit.v1_14_R1.inventory.CraftItemStack",
                ((ClassRef) Reflect.CRAFT_BUKKIT.load("inventory.CraftItemStack").getValue()).getType().getName());
        Result missing = Reflect.NMS.load("Nope");
        assertFalse(missing.isSuccess());
        assertInstanceOf(ClassNotFoundException.class, missing.getError());
    }

    @Test
    void readsServerVersion() {
        // The test server reports 1.14.4, split into major, minor and patch.
        assertEquals(List.of(1, 14, 4), List.of(ServerVersion.getMajorVersion(), ServerVersion.getMinorVersion(), ServerVersion.getPatchVersion()));
        Server saved = Bukkit.getServer();
        // The proxy answers every Server method with the same text, whose version has no patch
        // part. The minor version is still 14, and the patch reads as 0.
        Bukkit.setServer((Server) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Server.class}, (p, m, a) -> "Test (MC: 1.14)"));
        try {
            assertEquals(14, ServerVersion.getMinorVersion());
            assertEquals(0, ServerVersion.getPatchVersion());
        } finally {
            Bukkit.setServer(saved);
        }
    }

    @Test
    void combinesResults() {
        Exception e = new Exception();
        // map doubles 2 into 4, and combine adds 1 and 2 into 3.
        assertEquals(4, Result.of(2).map(x -> (Integer) x * 2).getValue());
        assertEquals(3, Result.of(1).combine(Result.of(2), (a, b) -> (Integer) a + (Integer) b).getValue());
        Result failed = Result.error(e);
        // A failed Result comes back as the same instance from either side of combine, and the
        // null combiner is never called.
        assertSame(failed, failed.combine(Result.of(1), null));
        assertSame(failed, Result.of(1).combine(failed, null));
        // mapNullable on a null value skips the function; fail() would throw if it ran.
        assertNull(Result.of(null).mapNullable(x -> fail()).getValue());
        assertEquals(5, Result.error(e).orElse(5));
        assertEquals(Result.of(1), Result.error(e).or(Result.of(1)));
        // map on an error passes the error on without calling the function. getValue on an error
        // throws ReflectException with the original as its cause.
        assertSame(e, Result.error(e).map(x -> fail()).getError());
        assertSame(e, assertThrows(ReflectException.class, () -> Result.error(e).getValue()).getCause());
        // Safe.call turns a normal return into a successful Result and a checked exception into an
        // error Result.
        assertEquals(Result.of(1), Safe.call(() -> 1));
        assertInstanceOf(IOException.class, Safe.call(() -> {
            throw new IOException();
        }).getError());
    }

    @Test
    void findsAndCallsMethods() {
        MethodInvoker isEmpty = (MethodInvoker) new ClassRef(String.class).methods().named("isEmpty").single().getValue();
        // isEmpty is invoked on "" with an empty argument array and returns true.
        assertEquals(true, isEmpty.invoke("", new Object[0]).getValue());
        MethodInvoker secret = (MethodInvoker) new ClassRef(Derived.class).methods().named("secret").single().getValue();
        assertEquals("s", secret.invoke(new Derived(), new Object[0]).getValue());
        assertTrue(new ClassRef(String.class).methods().returnType(char.class).named("charAt").single().isSuccess());
        MethodInvoker fail = (MethodInvoker) new ClassRef(Derived.class).methods().named("fail").first().getValue();
        // An exception thrown inside the called method is returned in the Result as
        // InvocationTargetException.
        assertInstanceOf(InvocationTargetException.class, fail.invoke(new Derived(), new Object[0]).getError());
        assertEquals("No methods found", new ClassRef(String.class).methods().named("nope").first().getError().getMessage());
        // single() fails when more than one method matches, as with String's indexOf overloads.
        assertEquals("Too many elements found!", new ClassRef(String.class).methods().named("indexOf").single().getError().getMessage());
        // withoutModifiers(Modifier.STATIC) excludes static methods, and every valueOf on String
        // is static, so nothing matches.
        assertFalse(new ClassRef(String.class).methods().named("valueOf").withoutModifiers(Modifier.STATIC).first().isSuccess());
    }

    @Test
    void findsAndCallsConstructors() {
        // The constructor is chosen by its parameter types, and newInstance passes "ab" to it.
        ConstructorInfo constructor = (ConstructorInfo) new ClassRef(StringBuilder.class).constructors().withParameterTypes(String.class).single().getValue();
        assertEquals("ab", constructor.newInstance("ab").getValue().toString());
        assertEquals("No constructor found", new ClassRef(StringBuilder.class).constructors().withParameterTypes(Derived.class).first().getError().getMessage());
    }

    @Test
    void findsAndReadsFields() throws Exception {
        Derived derived = new Derived();
        // bind reads the field on the given object. named("list") finds the private field declared
        // on Base, so the search includes superclasses unless noSuperclasses is called.
        assertEquals(List.of("a"), ((FieldHandle) new ClassRef(Derived.class).fields().named("list").single().getValue()).bind(derived).getValue());
        // ofType(int.class) matches only count, since list is a List.
        assertEquals(3, ((FieldHandle) new ClassRef(Derived.class).fields().ofType(int.class).single().getValue()).bind(derived).getValue());
        assertEquals("Field not found", new ClassRef(Derived.class).fields().named("list").noSuperclasses().first().getError().getMessage());
        // makeAccessible returns the field it was given, now readable on the instance.
        assertTrue(FieldHandle.makeAccessible(Base.class.getDeclaredField("list")).canAccess(derived));
    }
}
