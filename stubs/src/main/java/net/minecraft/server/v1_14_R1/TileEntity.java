// Stand-in for the Minecraft server's block entity: saves its id and position into NBT.
package net.minecraft.server.v1_14_R1;

public class TileEntity {
    private final String id;
    private final int x, y, z;

    public TileEntity(String id, int x, int y, int z) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public NBTTagCompound save(NBTTagCompound tag) {
        tag.setString("id", id);
        tag.setInt("x", x);
        tag.setInt("y", y);
        tag.setInt("z", z);
        return tag;
    }
}
