/*
 * A class with an empty body that stores nothing.
 */
package enchant;

public class HelmetData {
}
