// Stand-in for the Minecraft server's numeric NBT tag base: an immutable boxed number.
package net.minecraft.server.v1_14_R1;

import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTNumber extends NBTBase {
    private final Number value;

    NBTNumber(Number value) {
        this.value = value;
    }

    public long asLong() { return value.longValue(); }

    public int asInt() { return value.intValue(); }

    public short asShort() { return value.shortValue(); }

    public byte asByte() { return value.byteValue(); }

    public double asDouble() { return value.doubleValue(); }

    public float asFloat() { return value.floatValue(); }

    @Override
    public NBTBase clone() {
        return this; // immutable
    }

    @Override
    public String asString() {
        // Gives the bare number, for example 5 for a byte; Minecraft's number tags add a type
        // suffix to their text, as in 5b.
        return value.toString();
    }

    @Override
    void write(DataOutput out) throws IOException {
        switch (getTypeId()) {
            case 1: out.writeByte(asByte()); break;
            case 2: out.writeShort(asShort()); break;
            case 3: out.writeInt(asInt()); break;
            case 4: out.writeLong(asLong()); break;
            case 5: out.writeFloat(asFloat()); break;
            default: out.writeDouble(asDouble());
        }
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && value.equals(((NBTNumber) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
