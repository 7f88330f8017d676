package app.nbt.wrapper;

import app.nbt.NBTBase;
import app.reflect.ClassRef;
import app.reflect.ConstructorInfo;
import app.reflect.MethodInvoker;
import app.reflect.Reflect;
import app.reflect.constructor.ConstructorFinder;
import app.reflect.method.MethodFinder;

import java.util.Arrays;
import java.util.Objects;

public class NBTTagIntArray extends NBTBase {

    // Reflective handle to the nms constructor taking an int[]
    private static final ConstructorInfo CONSTRUCTOR = (ConstructorInfo) ((ConstructorFinder) ((ClassRef) Reflect.NMS.load("NBTTagIntArray")
            .get())
            .constructors()
            .withParameterTypes(new Class[]{int[].class}))
            .first()
            .get();
    private int[] value;

    /**
     * Leaves value null; equals and hashCode still work, since Arrays.equals treats two null
     * arrays as equal and Arrays.hashCode(null) is 0.
     */
    public NBTTagIntArray() {}

    public NBTTagIntArray(int[] value) {
        super();
        this.value = Objects.requireNonNull(value, "value can not be null!");
    }

    public int[] getValue() {
        return this.value;
    }

    @Override
    public Object copy() {
        // Returns a new nms instance, not a wrapper, built from this wrapper's current array.
        return CONSTRUCTOR.newInstance(new Object[]{this.getValue()}).get();
    }

    /**
     * Create a wrapper for any NBTTagIntArray nms instance.
     * Note that this will always return a new wrapper instance for the given nms object.
     *
     * @param object the nms instance to be wrapped.
     * @throws NullPointerException if null is passed as the object value.
     */
    public static NBTBase of(Object object) {
        // The nms getter is located by its int[] return type and the modifier filter rather than
        // by name.
        Object value = ((MethodInvoker) ((MethodFinder) new ClassRef(object.getClass())
                .methods()
                .withReturnType(int[].class)
                .filterModifiers(new int[]{8}))
                .first()
                .get())
                .invoke(object, new Object[0])
                .get();
        return new NBTTagIntArray((int[]) value);
    }

    @Override
    public String toString() {
        return "NBTTagIntArray{" +
                "value=" + Arrays.toString(value) +
                '}';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof NBTTagIntArray)) {
            return false;
        }

        final NBTTagIntArray otherArray = (NBTTagIntArray) other;
        // Compares contents, so wrappers of distinct arrays with equal elements are equal,
        // consistent with hashCode.
        return Arrays.equals(this.value, otherArray.value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.value);
    }
}
