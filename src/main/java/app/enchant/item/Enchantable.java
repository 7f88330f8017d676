/*
 * Computes damage for a level and a config path, and signals that the item changed.
 */
package app.enchant.item;

public interface Enchantable {

    double computeDamage(int level, String path);

    void notifyChanged();
}
