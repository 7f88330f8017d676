package Enchantment2.enchanting.events;

/**
 * Options carried by an EnchantItemEvent; no caller reads any yet.
 */
public class EnchantmentOptions {
}
