// Stand-in for Bukkit's ArmorStand: a stand that wears a helmet.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends LivingEntity {
    private ItemStack helmet;

    public ArmorStand(Location location) { super(EntityType.ARMOR_STAND, location, 20); }

    public ItemStack getHelmet() { return helmet == null ? new ItemStack(org.bukkit.Material.AIR) : helmet; }

    public void setHelmet(ItemStack item) { helmet = item == null ? null : item.clone(); }
}
