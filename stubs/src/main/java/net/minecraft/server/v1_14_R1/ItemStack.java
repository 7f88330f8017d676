// Stand-in for the Minecraft server's item stack: a Bukkit stack copy plus the item's NBT tag (null when none).
package net.minecraft.server.v1_14_R1;

public class ItemStack {
    private final org.bukkit.inventory.ItemStack item;
    private NBTTagCompound tag;

    /** Built by CraftItemStack only: keeps the given copy and tag as they are. */
    public ItemStack(org.bukkit.inventory.ItemStack item, NBTTagCompound tag) {
        this.item = item;
        this.tag = tag;
    }

    public NBTTagCompound getTag() { return tag; }

    public NBTTagCompound getOrCreateTag() {
        if (tag == null) tag = new NBTTagCompound();
        return tag;
    }

    /** The Bukkit stack this one was copied from (shared, not copied). */
    public org.bukkit.inventory.ItemStack getBukkitStack() { return item; }
}
