/*
 * Holds a 32-bit int as an NBT number and converts between it and the NMS int tag class, which is
 * reached through reflection. wrap reads a native tag's int into a new wrapper, and copy goes the
 * other way, building a fresh native tag from the held value.
 */
package app.nbt.tag;

import app.nbt.NBTBase;
import app.nbt.NBTNumber;
import app.nbt.reflect.MethodSelector;
import app.reflect.ClassRef;
import app.reflect.ConstructorInfo;
import app.reflect.Reflect;
import app.reflect.constructor.ConstructorFinder;

import java.util.Objects;

public class NBTTagInt extends NBTNumber {

    /**
     * Resolved once when the class loads; the chained casts and get calls expect an NMS class with
     * a single-int constructor.
     */
    private static final ConstructorInfo TAG_TYPE = (ConstructorInfo) ((ConstructorFinder) ((ClassRef) Reflect.NMS
            .load("NBTTagInt")
            .get())
            .constructor()
            .withParameterTypes(new Class[]{int.class}))
            .find()
            .get();

    private int value;

    public NBTTagInt(int i) {
        value = i;
    }

    @Override
    public void setValue(Number number) {
        Objects.requireNonNull(number, "value can not be null!");
        // Narrows any Number to int, so a Double of 3.9 is stored as 3.
        value = number.intValue();
    }

    @Override
    public double getDouble() {
        return value;
    }

    @Override
    public int getInt() {
        return value;
    }

    @Override
    public Object copy() {
        // Returns a new native tag object, not an NBTTagInt wrapper.
        return TAG_TYPE.newInstance(getInt()).get();
    }

    // Reads the int held by a native tag object; a missing value becomes 0.
    public static NBTBase wrap(Object nbtTagInt) {
        // The getter is chosen by its int return type, not by its name.
        Integer integer = (Integer) MethodSelector.selectMethod((ClassRef) Reflect.NMS.load("NBTTagInt").get(), int.class)
                .invoke(nbtTagInt, new Object[0])
                .get();
        return new NBTTagInt(integer == null ? 0 : integer);
    }

    @Override
    public String toString() {
        return "NBTTagInt{value=" + value + '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NBTTagInt)) return false;
        NBTTagInt nbtBase = (NBTTagInt) obj;
        return value == nbtBase.value;
    }

    @Override
    public int hashCode() {
        // Depends only on value, matching equals.
        return Objects.hash(value);
    }

}
