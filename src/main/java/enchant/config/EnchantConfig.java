package enchant.config;

import java.util.HashMap;
import org.bukkit.inventory.ItemStack;
import enchant.Category;
import enchant.EquipSlot;
import enchant.ItemType;
import enchant.Settings;

public class EnchantConfig implements ConfigEntry
{


	public EnchantConfig(Boolean visible, ItemStack item, String enchantment, Category category, int minLevel, int maxLevel, String slot, int cost, Boolean unbreakable)
	{
		this.defaultCategory = ItemType.PITFORGE_ARMOR;
		this.visible = visible;
		this.itemStack = item;
		this.wrapper = (new StackHelper.StackWrapper(item));
		// Lore is built from the wrapper, so the wrapper must be set first.
		this.lore = this.wrapper.build();
		this.enchantments = new HashMap<>();
		this.displayName = enchantment;
		this.category = category;
		this.minLevel = minLevel;
		this.maxLevel = maxLevel;
		this.slot = slot;
		this.levelScale = Settings.scaled(maxLevel);
		this.cost = cost;
		this.unbreakable = unbreakable;
		this.enabled = true;
		String slotName = lookup(slot, "slot");
		// EquipSlot.valueOf matches names exactly, so the looked-up name is upper-cased first; a
		// name matching no constant throws IllegalArgumentException and the constructor fails.
		this.equipSlot = EquipSlot.valueOf(slotName.toUpperCase());
	}



}
