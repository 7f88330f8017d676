package app.enchant;

import core.enchant.EnchantRegistry;
import java.util.Set;
import nbt.NbtList;

public class EnchantableItem
        implements NbtWritable {

    // Writes the enchantments, display data, upgrade settings and attack modifiers into the item's NBT
    void writeNbt() {
        // The compound is created only when absent, so existing enchantment entries are kept.
        if (nbtItem.get("enchantments")
                == null) {
            nbtItem.addCompound("enchantments");
        }
        for (EnchantRegistry.Enchant enchant : (Set<EnchantRegistry.Enchant>) enchantments.keySet()) {
            // Each enchant is prepared before its level from the map is applied.
            prepareEnchant(enchant);
            applyEnchant(enchant,
                    ((Integer) enchantments.get(enchant))
                    .intValue());
        }
        nbtItem.set("DisplayName",
                displayName);
        nbtItem.set("ItemType",
                itemType.getName());
        nbtItem.set("rpgiworth",
                Integer.valueOf(worth));
        NbtCompound hiddenData = nbtItem.addCompound("if-hidden");
        hiddenData.set("upgrade-level",
                Integer.valueOf(levelInfo.getUpgradeLevel()));
        hiddenData.set("min-player-level",
                Integer.valueOf(levelInfo.getMinPlayerLevel()));
        hiddenData.set("upgrade-path",
                upgradePath);
        hiddenData.set("rarity",
                rarity.getValue());
        hiddenData.set("upgradeable",
                upgradeable);
        hiddenData.set("can-upgrade",
                canUpgrade);
        hiddenData.set("bow-damage",
                Double.valueOf(bowDamage));
        nbtItem.set("rpgi-meta-exists",
                Boolean.valueOf(true));
        NbtList modifiers = nbtItem.getCompoundList("AttributeModifiers");
        // Existing modifiers are cleared first so repeated writes don't stack duplicates; any
        // other attribute modifiers on the item are dropped too.
        modifiers.clear();
        NbtListCompound damageModifier = ((NbtCompoundList) modifiers)
                .addCompound();
        damageModifier.set("Amount",
                Double.valueOf(1.0));
        damageModifier.set("AttributeName",
                "generic.attackDamage");
        damageModifier.set("Slot",
                "mainhand");
        damageModifier.set("Operation",
                Integer.valueOf(0));
        damageModifier.set("UUIDLeast",
                Integer.valueOf(549763));
        damageModifier.set("UUIDMost",
                Integer.valueOf(341483));
        damageModifier.set("Name",
                "if-custom");
        NbtListCompound speedModifier = ((NbtCompoundList) modifiers)
                .addCompound();
        // Operation 0 adds the amount, so this lowers attack speed by 3.8.
        speedModifier.set("Amount",
                Double.valueOf(-3.8));
        speedModifier.set("AttributeName",
                "generic.attackSpeed");
        speedModifier.set("Slot",
                "mainhand");
        speedModifier.set("Name",
                "generic.attackSpeed");
        speedModifier.set("Operation",
                Integer.valueOf(0));
        // Shares UUIDMost with the damage modifier but differs in UUIDLeast, keeping the two
        // modifier ids distinct.
        speedModifier.set("UUIDLeast",
                Integer.valueOf(549764));
        speedModifier.set("UUIDMost",
                Integer.valueOf(341483));
        // Runs last, so the item picks up every NBT change made above.
        item = nbtItem.getItem();
    }
}
