/*
 * Declares no methods, so implementing it requires nothing.
 */
package app.enchant;

public interface LoreProvider {
}
