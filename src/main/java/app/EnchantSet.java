/*
 * Declares an empty class; its instances carry no state and only Object's behaviour.
 */
package app;

public class EnchantSet {
}
