/*
 * Wraps a factory that builds instances of a given entity class by reflection from the input
 * object, handing that input to the fallback function when construction throws.
 */
package custom.tile;

import Enchantment2.core.Enchantments;
import app.reflect.ClassRef;
import app.reflect.Reflect;

import java.util.function.Function;
import java.util.logging.Level;

final class CustomEntityFunction
        implements Function {
    final Class entityClass;
    final Function fallback;

    CustomEntityFunction(Class entityClass,
            Function fallback) {
        this.entityClass = entityClass;
        this.fallback = fallback;
    }

    // Builds the custom entity through its world constructor; on failure the fallback factory is used.
    @Override
    public Object apply(Object o) {
        try {
            // The constructor taking the reflectively loaded World type is looked up on every
            // call, and the input is passed as its only argument.
            return entityClass.getConstructor(((ClassRef) Reflect.NMS.load("World").get()).getType())
                    .newInstance(o);
        } catch (Exception e) {
            Enchantments.getInstance().getLogger().log(Level.SEVERE,
                    "Error while creating custom entity instance! ", e);
            // Any Exception, from lookup or constructor, is logged first, then the fallback
            // receives the same input.
            return fallback.apply(o);
        }
    }
}
