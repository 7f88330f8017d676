/*
 * Keeps the single EnchantmentListener given at construction in a private field.
 */
package Enchantment2.core;

import Enchantment2.core.items.EnchantmentListener;

public class ListenerHolder {
	private EnchantmentListener listener;

	public ListenerHolder(EnchantmentListener listener) {
		this.listener = listener;
	}

}
