// Stand-in for RPGLevels' experience bottles: the bottle names its experience in lore and custom NBT (int "rpglevels-exp").
package de.ninu.plugin.rpglevels;

import java.util.List;
import net.minecraft.server.v1_14_R1.NBTTagCompound;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ExpBottleManager {
    public ItemStack createExpBottle(int exp, int amount) {
        ItemStack bottle = new ItemStack(Material.EXPERIENCE_BOTTLE, amount);
        ItemMeta meta = bottle.getItemMeta();
        meta.setDisplayName("§aExperience Bottle");
        meta.setLore(List.of("§7Experience: §e" + exp));
        NBTTagCompound tag = new NBTTagCompound();
        tag.setInt("rpglevels-exp", exp);
        meta.setCustomTag(tag);
        bottle.setItemMeta(meta);
        return bottle;
    }
}
