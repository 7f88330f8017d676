/*
 * Holds one short value for an NBT tag and converts it to and from the server's native short tag
 * through reflection. The native constructor is looked up once, when the class is initialised.
 * `copy` builds a new native tag from the value. `read` calls the native tag's short-returning
 * method to get the value back out.
 */
package app.nbt;

import app.nbt.reflect.MethodSelector;
import app.reflect.ClassRef;
import app.reflect.ConstructorInfo;
import app.reflect.Reflect;
import app.reflect.constructor.ConstructorFinder;

import java.util.Objects;

public class NBTTagShort extends NBTNumber {

    // Reflective handle to the native NBTTagShort constructor taking a short
    private static final ConstructorInfo CONSTRUCTOR = (ConstructorInfo) ((ConstructorFinder) ((ClassRef) Reflect.NMS.load("NBTTagShort")
            .get())
            .constructors()
            .withParameters(new Class[]{short.class}))
            .first()
            .get();

    private short value;

    public NBTTagShort(short value) {
        this.value = value;
    }

    @Override
    public void setValue(Number value) {
        Objects.requireNonNull(value, "value can not be null!");
        // Narrowing keeps only the low 16 bits, so out-of-range numbers wrap: for example, 40000
        // becomes -25536.
        this.value = value.shortValue();
    }

    @Override
    public double getDouble() {
        // Widening a short to double is exact for every possible value.
        return value;
    }

    @Override
    public Object copy() {
        return CONSTRUCTOR.newInstance(shortValue()).get();
    }

    public static NBTBase read(Object tag) {
        // Reads the short value out of a native NBTTagShort instance
        Short value = (Short) MethodSelector.selectMethod((ClassRef) Reflect.NMS.load("NBTTagShort")
                .get(), short.class)
                .invoke(tag, new Object[0])
                .get();
        // A null result from the reflective call becomes 0 instead of failing when it is unboxed.
        return new NBTTagShort(value == null ? 0 : value);
    }

    @Override
    public String toString() {
        return "NBTTagShort{" +
                "value=" + value +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NBTTagShort)) return false;
        NBTTagShort il = (NBTTagShort) o;
        // Equality depends only on the stored short, the same field that hashCode hashes.
        return value == il.value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }
}
