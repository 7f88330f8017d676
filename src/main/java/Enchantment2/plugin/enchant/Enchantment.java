/*
 * Declares an Enchantment class that has no fields, constructors or methods.
 */
package Enchantment2.plugin.enchant;

public class Enchantment {
}
