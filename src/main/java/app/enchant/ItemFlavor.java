/*
 * Pairs each tier with one fixed lore line for display.
 */
package app.enchant;

public enum ItemFlavor {
	/**
	 * Each text keeps its leading § formatting code as part of the returned string.
	 */
	COMMON("§7A Common Item forged by common Humans"),
	RARE("§7A Rare Item forged by talented Workers!"),
	EPIC("§7A Epic Item forged by Unhuman creatures"),
	LEGENDARY("§7A Legendary Item forged by the Gods to destroy the world!");

	private String text;
	ItemFlavor(String str) {
		this.text = str;
	}

	public String getText() {
		return text;
	}
}
