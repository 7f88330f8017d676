// Stand-in for the Minecraft server's string NBT tag (type 8).
package net.minecraft.server.v1_14_R1;

import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
    private final String value;

    public NBTTagString(String value) {
        this.value = java.util.Objects.requireNonNull(value);
    }

    @Override
    public byte getTypeId() { return 8; }

    @Override
    public NBTBase clone() { return this; } // immutable

    @Override
    public String asString() { return value; }

    @Override
    void write(DataOutput out) throws IOException { out.writeUTF(value); }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagString && value.equals(((NBTTagString) o).value);
    }

    @Override
    public int hashCode() { return value.hashCode(); }

    /**
     * Wraps the value in quotes without escaping; Minecraft's tag text escapes quotes and
     * backslashes inside it.
     */
    @Override
    public String toString() { return '"' + value + '"'; }
}
