/*
 * An interface with no methods, so implementers provide nothing.
 */
package app.enchant;

public interface EnchantData
{
}
