/*
 * Copies an item's custom enchantment levels and upgrade data into its NBT section, then keeps the
 * resulting ItemStack in storedLevels.
 */
package app.enchant;

import Enchantment2.enchantments.custom.CustomEnchantment;
import java.util.Map;
import nbt.NbtCompound;
import nbt.NbtItem;
import org.bukkit.inventory.ItemStack;

public class EnchantableItemMeta extends EnchantableItem {

	NbtItem section;
	Map<CustomEnchantment, Integer> enchantmentLevels;
	EnchantLevel upgradeLevel;
	String upgradePath;
	Boolean upgradeable;
	Boolean canUpgrade;
	ItemStack storedLevels;

	// Writes the item's enchantments and metadata into its config section.
	void describe() {
		// The enchantments compound is created only when absent, so an existing one is reused.
		if (section.get("enchantments") == null) {
			section.create("enchantments");
		}
		// For each enchantment type, removal runs before addition, and the level comes from
		// enchantmentLevels.
		for (CustomEnchantment type : enchantmentLevels.keySet()) {
			removeEnchantment(type);
			addEnchantment(type, enchantmentLevels.get(type));
		}
		
		section.set("DisplayName", displayName);
		section.set("ItemType", itemType.getName());
		section.set("rpgiworth", worth);
		// upgradeLevel and rarity must be non-null here, since their values are read without a
		// check.
		NbtCompound ifHidden = section.create("if-hidden");
		ifHidden.set("upgrade-level", upgradeLevel.getLevel());
		ifHidden.set("min-player-level", upgradeLevel.getMinPlayerLevel());
		ifHidden.set("upgrade-path", upgradePath);
		ifHidden.set("rarity", rarity.name());
		ifHidden.set("upgradeable", upgradeable);
		ifHidden.set("can-upgrade", canUpgrade);
		section.set("rpgi-meta-exists", true);
		// This read comes last so that the stored ItemStack reflects every write above.
		storedLevels = section.getItem();
	}
	
}
