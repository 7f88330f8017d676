/*
 * An interface with no methods, so implementing it adds no behaviour.
 */
package app.enchant;

public interface Decoration {
}
