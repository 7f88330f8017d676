/*
 * Exposes the server-internal World of any implementing object through one accessor.
 */
package custom.tile;

import net.minecraft.server.v1_14_R1.World;

public interface WorldProvider {
    World getNmsWorld();
}
