/*
 * Writes attribute-modifier entries into an item's NBT list, each with amount, converted attribute
 * and slot names, operation, the slot's UUID halves and a fixed name; the first addition wipes any
 * modifiers already present.
 */
package app.enchant;

import nbt.NbtCompound;
import nbt.NbtCompoundList;
import nbt.NbtItem;
import nbt.NbtList;
import org.bukkit.attribute.Attribute;

public abstract class AttributeModifierSerializer extends EnchantLore
        implements ItemEditor {

    NbtItem nbtItem;
    /**
     * Stays true until the first modifier is added, so only that first call clears the list.
     */
    boolean replaceModifiers = true;

    // Appends one attribute modifier to the item's NBT; clears the existing ones first if a reset is pending.
    void addAttributeModifier(final Attribute attribute, final double amount, final int operation, final EquipmentSlot slot) {
        final NbtList modifiers = nbtItem.getList("AttributeModifiers");
        if (replaceModifiers) {
            modifiers.clear();
        }
        final NbtCompound modifier = ((NbtCompoundList) modifiers).addCompound();
        modifier.set("Amount", amount);
        // GENERIC_MAX_HEALTH, for example, becomes generic_max_health, then generic.max_health,
        // then generic.maxhealth.
        modifier.set("AttributeName", attribute.toString().toLowerCase().replaceFirst("_", ".").replace("_", ""));
        modifier.set("Slot", slot.toString().toLowerCase().replace("_", ""));
        modifier.set("Operation", operation);
        modifier.set("UUIDLeast", slot.getUuidLeast());
        modifier.set("UUIDMost", slot.getUuidMost());
        modifier.set("Name", "if-custom");
        replaceModifiers = false;
    }

    void applyChanges() {
        updateItem();
    }
}
