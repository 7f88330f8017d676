package enchant.config;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.inventory.ItemStack;
import app.enchant.EnchantLevel;
import app.enchant.EquipmentSlot;
import app.enchant.ItemType;
import app.enchant.Rarity;
import nbt.NbtItem;

/**
 * Holds one enchantment's settings; each field is set only by the constructor below, and
 * subclasses supply the rest.
 */
public abstract class EnchantConfig implements ConfigEntry
{
	ItemType defaultCategory;
	Boolean visible;
	ItemStack itemStack;
	NbtItem wrapper;
	Map enchantments;
	String displayName;
	Rarity category;
	int minLevel;
	int maxLevel;
	String slot;
	EnchantLevel levelScale;
	int cost;
	Boolean unbreakable;
	Boolean enabled;
	EquipmentSlot equipSlot;


	public EnchantConfig(Boolean visible, ItemStack item, String enchantment, Rarity category, int minLevel, int maxLevel, String slot, int cost, Boolean unbreakable)
	{
		// Fixed for every instance, whatever the arguments.
		this.defaultCategory = ItemType.PITFORGE_ARMOR;
		this.visible = visible;
		this.itemStack = item;
		this.wrapper = (new NbtItem(item));
		this.enchantments = new HashMap<>();
		this.displayName = enchantment;
		this.category = category;
		this.minLevel = minLevel;
		this.maxLevel = maxLevel;
		this.slot = slot;
		// The level scale follows the highest level only, so minLevel has no effect on it.
		this.levelScale = EnchantLevel.fromPower(maxLevel);
		this.cost = cost;
		this.unbreakable = unbreakable;
		// Every new config starts enabled; no argument can change this.
		this.enabled = true;
		String slotName = lookup(slot, "slot");
		// Enum valueOf matches names exactly, so the looked-up name is upper-cased first; a name
		// with no matching constant throws IllegalArgumentException.
		this.equipSlot = EquipmentSlot.valueOf(slotName.toUpperCase());
	}



}
