// Stand-in for the Minecraft server's entity type registry; the project only resolves the class (its 1.10 maps are gone in 1.14).
package net.minecraft.server.v1_14_R1;

public class EntityTypes {
}
