package custom.tile;

import core.NmsWorld;

public interface WorldProvider {
    /**
     * Implementations hand out the NmsWorld they are bound to.
     */
    NmsWorld getNmsWorld();
}
