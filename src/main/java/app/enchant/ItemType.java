/*
 * Lists item categories, each with a display label; getName and getLabel return the same string.
 */
package app.enchant;

public enum ItemType {
	ARMOR ("Armor"),
	WEAPON ("Weapon"),
	TOOL ("Tool"),
	GEM ("Gem"),
	ENCHANTMENT ("Enchantment"),
	BOW ("Bow"),
	PITFORGE_ARMOR      ("Pitforge_Armor"),
	PITFORGE_BOW        ("Pitforge_Bow"),
	PITFORGE_WEAPON     ("Pitforge_Weapon"),
	PITFORGE_SHIELD     ("Pitforge_Shield"),
	/**
	 * This semicolon ends the constant list, so the trailing comma before it is allowed.
	 */
	;

	private String label;

	ItemType(String str) {
		this.label = str;
	}

	public String getLabel() {
		return label;
	}

	public String getName() {
		return getLabel();
	}

}
