package enchant.attribute;

import enchant.ItemSlot;
import org.bukkit.attribute.Attribute;

// Writes attribute modifier entries into an item's NBT list.
public class AttributeModifierWriter implements ItemTagHolder {

    void setAttribute(Attribute attribute, double amount, int operation, ItemSlot slot) {
        NbtHelper.ListTag modifierList = ItemTags.getList("AttributeModifiers");
        // The first modifier written replaces any modifiers the item already had.
        if (dirty) {
            modifierList.clear();
        }

        CompoundTag item = ((AppendableListTag) modifierList).append();
        item.put("Amount", amount);
        // Only the first underscore becomes a dot and the rest are dropped, so GENERIC_MAX_HEALTH
        // is written as generic.maxhealth.
        item.put("AttributeName", attribute.toString().toLowerCase().replaceFirst("_", ".").replace("_", ""));
        item.put("Slot", slot.toString().toLowerCase());
        item.put("Operation", operation);
        item.put("UUIDLeast", slot.getUuidLeast());
        item.put("UUIDMost", slot.getUuidMost());
        item.put("Name", "if-custom");

        // Cleared so later modifiers append to the list instead of wiping it again.
        dirty = false;
    }

    void commit() {
        commitTags();
    }
}
