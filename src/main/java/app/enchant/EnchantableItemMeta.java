package app.enchant;

import game.enchant.EnchantmentType;

public class EnchantableItemMeta implements ItemMetaProvider {

	// Writes the item's enchantments and metadata into its config section.
	void describe() {
		// Ensure the enchantments section exists before the loop rewrites entries.
		if (section.get("enchantments") == null) {
			section.create("enchantments");
		}
		for (EnchantmentType type : enchantmentLevels.keySet()) {
			// Removing before adding rewrites each type at its current level.
			removeEnchantment(type);
			addEnchantment(type, enchantmentLevels.get(type));
		}
		
		section.set("DisplayName", displayName);
		section.set("ItemType", itemType.getName());
		section.set("rpgiworth", worth);
		ConfigNode ifHidden = section.create("if-hidden");
		ifHidden.set("upgrade-level", upgradeLevel.getLevel());
		ifHidden.set("min-player-level", upgradeLevel.getMinPlayerLevel());
		ifHidden.set("upgrade-path", upgradePath);
		ifHidden.set("rarity", rarity.name());
		ifHidden.set("upgradeable", upgradeable);
		ifHidden.set("can-upgrade", canUpgrade);
		section.set("rpgi-meta-exists", true);
		// Read last, so storedLevels reflects everything written above.
		storedLevels = section.getLevels();
	}
	
}
