/*
 * Declares no members, so its instances hold no state.
 */
package enchant;

public class ChestplateData {
}
