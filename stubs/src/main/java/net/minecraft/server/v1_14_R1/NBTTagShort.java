// Stand-in for the Minecraft server's short NBT tag (type 2).
package net.minecraft.server.v1_14_R1;

public class NBTTagShort extends NBTNumber {
    public NBTTagShort(short value) {
        super(value);
    }

    @Override
    public byte getTypeId() {
        return 2;
    }
}
