/*
 * Creates a new instance of the given class through its no-argument constructor. If reflection
 * fails, it logs a SEVERE error through the Enchantments logger and returns the fallback
 * supplier's result instead.
 */
package custom.tile;

import java.util.function.Supplier;
import java.util.logging.Level;

import Enchantment2.core.Enchantments;

final class TileInstanceSupplier implements Supplier {

    final Class tileClass;
    final Supplier fallback;

    TileInstanceSupplier(Class tileClass, Supplier fallback) {
        this.tileClass = tileClass;
        this.fallback = fallback;
    }

    @Override
    public Object get() {
        try {
            return tileClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            Enchantments.getInstance().getLogger().log(Level.SEVERE, "Error while creating custom tile instance! ", e);
            // Only InstantiationException and IllegalAccessException reach here; any other
            // exception from the constructor propagates to the caller.
            return fallback.get();
        }
    }

}
