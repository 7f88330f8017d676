/*
 * Number tag base that derives int and short values from the double value.
 */
package app.nbt;

// Base of the number tag wrappers.
public abstract class NBTNumber extends NBTBase {
    public abstract void setValue(Number value);

    public abstract double getDouble();

    public int getInt() {
        return (int) getDouble();
    }

    /**
     * The cast keeps the low 16 bits: 70000 becomes 4464.
     */
    public short getShort() {
        return (short) getInt();
    }

    public short shortValue() { return getShort(); }
}
