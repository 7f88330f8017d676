/*
 * Enumerates three item categories: gemstone, pitforge and enchantment kinds.
 */
package Enchantment2.core.items;

public enum ItemKind {
    GEMSTONE,
    PITFORGE,
    ENCHANTMENT,
}
