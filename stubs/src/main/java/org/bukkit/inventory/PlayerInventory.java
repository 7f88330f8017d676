// Stand-in for Bukkit's PlayerInventory: slots 0-35 storage (0-8 the hotbar), 36-39 boots, leggings, chestplate, helmet, 40 off hand, and the held hotbar slot.
package org.bukkit.inventory;

import java.util.Arrays;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

public class PlayerInventory extends Inventory {
    private int held;

    public PlayerInventory(HumanEntity owner) { super(owner, 41, "Inventory"); }

    @Override
    public HumanEntity getHolder() { return (HumanEntity) super.getHolder(); }

    @Override
    protected int storageSize() { return 36; }

    private ItemStack orAir(ItemStack s) { return s == null ? new ItemStack(Material.AIR) : s; }

    /** The held stack (live), or an air stack when the slot is empty. */
    public ItemStack getItemInMainHand() { return orAir(getItem(held)); }

    public ItemStack getItemInOffHand() { return orAir(getItem(40)); }

    public ItemStack getHelmet() { return getItem(39); }

    public void setHelmet(ItemStack item) { setItem(39, item); }

    public ItemStack getChestplate() { return getItem(38); }

    public ItemStack getLeggings() { return getItem(37); }

    public ItemStack getBoots() { return getItem(36); }

    public ItemStack[] getStorageContents() { return Arrays.copyOfRange(getContents(), 0, 36); }

    public int getHeldItemSlot() { return held; }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        held = slot;
    }
}
