// Stand-in for the Minecraft server's NBT tag base: type id, copy, text form and the binary payload.
package net.minecraft.server.v1_14_R1;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract byte getTypeId();

    public abstract NBTBase clone();

    public abstract String asString();

    abstract void write(DataOutput out) throws IOException;

    @Override
    public String toString() {
        return asString();
    }

    static NBTBase read(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1: return new NBTTagByte(in.readByte());
            case 2: return new NBTTagShort(in.readShort());
            case 3: return new NBTTagInt(in.readInt());
            case 4: return new NBTTagLong(in.readLong());
            case 5: return new NBTTagFloat(in.readFloat());
            case 6: return new NBTTagDouble(in.readDouble());
            case 8: return new NBTTagString(in.readUTF());
            case 9: {
                NBTTagList list = new NBTTagList();
                byte elementType = in.readByte();
                for (int i = in.readInt(); i > 0; i--) list.add(read(elementType, in));
                return list;
            }
            case 10: {
                NBTTagCompound compound = new NBTTagCompound();
                for (byte t; (t = in.readByte()) != 0; ) compound.set(in.readUTF(), read(t, in));
                return compound;
            }
            case 11: {
                int[] ints = new int[in.readInt()];
                for (int i = 0; i < ints.length; i++) ints[i] = in.readInt();
                return new NBTTagIntArray(ints);
            }
            // Byte arrays (7) and long arrays (12) end up here and throw, though Minecraft's NBT
            // format defines and reads both.
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }
}
