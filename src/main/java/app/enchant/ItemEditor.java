/*
 * A single-method contract for pushing changes onto an item.
 */
package app.enchant;

public interface ItemEditor {
    void updateItem();
}
