/*
 * An empty class with no fields, and no methods beyond Object's.
 */
package app;

public class EquipHandler {
}
