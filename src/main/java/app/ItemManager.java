/*
 * An empty class declaration with only the implicit no-argument constructor.
 */
package app;

public class ItemManager {
}
