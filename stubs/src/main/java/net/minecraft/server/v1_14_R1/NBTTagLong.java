// Stand-in for the Minecraft server's long NBT tag (type 4).
package net.minecraft.server.v1_14_R1;

public class NBTTagLong extends NBTNumber {
    public NBTTagLong(long value) {
        super(value);
    }

    @Override
    public byte getTypeId() {
        return 4;
    }
}
