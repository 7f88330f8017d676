/*
 * Returned by Enchantable.getSource, yet it declares no fields or methods.
 */
package app;

public class EnchantSource {
}
