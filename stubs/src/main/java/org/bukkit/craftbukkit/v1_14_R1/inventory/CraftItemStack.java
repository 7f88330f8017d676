// Stand-in for CraftBukkit's CraftItemStack: copies between Bukkit and server item stacks; the custom tag is cloned both ways.
package org.bukkit.craftbukkit.v1_14_R1.inventory;

import net.minecraft.server.v1_14_R1.NBTTagCompound;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class CraftItemStack {
    private CraftItemStack() {
    }

    public static net.minecraft.server.v1_14_R1.ItemStack asNMSCopy(ItemStack stack) {
        ItemStack copy = stack == null ? null : stack.clone();
        ItemMeta meta = copy == null ? null : copy.getItemMeta();
        NBTTagCompound tag = meta == null ? null : (NBTTagCompound) meta.getCustomTag();
        return new net.minecraft.server.v1_14_R1.ItemStack(copy, tag == null ? null : tag.clone());
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_14_R1.ItemStack nms) {
        // Gives null here, whereas CraftBukkit returns an AIR stack for an empty server stack.
        if (nms.getBukkitStack() == null) return null;
        ItemStack copy = nms.getBukkitStack().clone();
        ItemMeta meta = copy.getItemMeta();
        if (meta != null) {
            NBTTagCompound tag = nms.getTag();
            meta.setCustomTag(tag == null || tag.isEmpty() ? null : tag.clone());
            copy.setItemMeta(meta);
        }
        return copy;
    }
}
