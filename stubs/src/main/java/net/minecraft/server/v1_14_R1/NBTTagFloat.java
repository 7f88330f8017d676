// Stand-in for the Minecraft server's float NBT tag (type 5).
package net.minecraft.server.v1_14_R1;

public class NBTTagFloat extends NBTNumber {
    public NBTTagFloat(float value) {
        super(value);
    }

    @Override
    public byte getTypeId() {
        return 5;
    }
}
