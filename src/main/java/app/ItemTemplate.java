/*
 * No fields or methods are declared, so its instances hold no state.
 */
package app;

public class ItemTemplate {
}
