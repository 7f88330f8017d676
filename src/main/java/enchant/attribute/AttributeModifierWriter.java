/*
 * Appends attribute modifier compounds to the wrapped item's AttributeModifiers list, clearing old
 * entries on the first append, and delegates saving to commitTags.
 */
package enchant.attribute;

import app.enchant.EquipmentSlot;
import nbt.NbtCompound;
import nbt.NbtCompoundList;
import nbt.NbtItem;
import nbt.NbtList;
import org.bukkit.attribute.Attribute;

// Writes attribute modifier entries into an item's NBT list.
public abstract class AttributeModifierWriter implements ItemTagHolder {

    NbtItem nbtItem;
    boolean dirty = true;

    void setAttribute(Attribute attribute, double amount, int operation, EquipmentSlot slot) {
        NbtList modifierList = nbtItem.getList("AttributeModifiers");
        // The first modifier written replaces any modifiers the item already had.
        if (dirty) {
            modifierList.clear();
        }

        NbtCompound item = ((NbtCompoundList) modifierList).addCompound();
        item.put("Amount", amount);
        // Lowercases the name, turns the first underscore into a dot and drops the rest, so
        // GENERIC_MAX_HEALTH becomes generic.maxhealth.
        item.put("AttributeName", attribute.toString().toLowerCase().replaceFirst("_", ".").replace("_", ""));
        item.put("Slot", slot.toString().toLowerCase());
        item.put("Operation", operation);
        // The UUID halves come from the slot, so modifiers written for one slot share a UUID.
        item.put("UUIDLeast", slot.getUuidLeast());
        item.put("UUIDMost", slot.getUuidMost());
        item.put("Name", "if-custom");

        dirty = false;
    }

    void commit() {
        commitTags();
    }
}
