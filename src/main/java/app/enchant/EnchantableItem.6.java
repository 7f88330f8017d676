package app.enchant;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import app.ItemLevels;
import app.ItemType;
import app.Rarity;

public class EnchantableItem implements CustomItem {

	public EnchantableItem(Boolean enabled, int level, String name) {
		this.name = name;
		this.enabled = enabled;
		this.level = ItemLevels.getLevel(level);
		this.type = ItemType.PITFORGE_BOW;
		// A missing "rarity" entry throws NullPointerException; a value naming no Rarity constant
		// after upper-casing throws IllegalArgumentException.
		this.rarity = Rarity.valueOf(Objects.requireNonNull(getConfigString(name, "rarity")).toUpperCase());
		this.item = new ItemStack(Material.BOW);
		this.meta = new items.ItemWrapper(item);
		this.uuidHolder = meta.getHolder();
		// Keeps the raw int level next to the ItemLevels lookup stored in level.
		this.levelNumber = level;
		this.attributes = new HashMap<>();
		this.active = true;
		this.levelData = this.level.getData();
		this.displayName = getConfigString(name, "displayname");
		this.uuid = UUID.randomUUID().toString();
		updateItem();
	}
}
