// Stand-in for the Minecraft server's int NBT tag (type 3).
package net.minecraft.server.v1_14_R1;

public class NBTTagInt extends NBTNumber {
    public NBTTagInt(int value) {
        super(value);
    }

    @Override
    public byte getTypeId() {
        return 3;
    }
}
