/*
 * Empty class declaration with only the implicit constructor.
 */
package enchant;

public class LeggingsData {
}
