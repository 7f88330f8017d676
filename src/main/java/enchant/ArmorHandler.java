/*
 * An empty class; it declares no fields or methods of its own.
 */
package enchant;

public class ArmorHandler {
}
