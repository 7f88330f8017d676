// Stand-in for the Minecraft server's byte NBT tag (type 1).
package net.minecraft.server.v1_14_R1;

public class NBTTagByte extends NBTNumber {
    public NBTTagByte(byte value) {
        super(value);
    }

    @Override
    public byte getTypeId() {
        return 1;
    }
}
