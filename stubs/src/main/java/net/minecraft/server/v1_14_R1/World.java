// Stand-in for the Minecraft server's world: the native side of a Bukkit world.
package net.minecraft.server.v1_14_R1;

public class World {
    private final org.bukkit.World world;

    public World(org.bukkit.World world) {
        this.world = world;
    }
}
