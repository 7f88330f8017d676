// Stand-in for the Minecraft server's double NBT tag (type 6).
package net.minecraft.server.v1_14_R1;

public class NBTTagDouble extends NBTNumber {
    public NBTTagDouble(double value) {
        super(value);
    }

    @Override
    public byte getTypeId() {
        return 6;
    }
}
