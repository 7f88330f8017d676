// Stand-in for the Minecraft server's int array NBT tag (type 11).
package net.minecraft.server.v1_14_R1;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Unlike the server's class, a list of int tags, this stub gives no per-element access.
 */
public class NBTTagIntArray extends NBTBase {
    private final int[] ints;

    public NBTTagIntArray(int[] ints) {
        this.ints = ints;
    }

    public int[] getInts() { return ints; }

    @Override
    public byte getTypeId() { return 11; }

    @Override
    public NBTBase clone() { return new NBTTagIntArray(ints.clone()); }

    @Override
    public String asString() {
        return Arrays.toString(ints).replace("[", "[I;").replace(" ", "");
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeInt(ints.length);
        for (int i : ints) out.writeInt(i);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagIntArray && Arrays.equals(ints, ((NBTTagIntArray) o).ints);
    }

    @Override
    public int hashCode() { return Arrays.hashCode(ints); }
}
