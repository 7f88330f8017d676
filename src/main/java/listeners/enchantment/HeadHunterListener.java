/*
 * Lets a player-killer's main-hand item with the head hunter enchantment make the slain player
 * drop their own named head. On each player death Bukkit calls onPlayerDeath, which checks the
 * enchantment and its level through EnchantmentChecks, rolls a level-scaled chance, and on success
 * adds a skull owned by the victim to the death drops.
 */
package listeners.enchantment;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class HeadHunterListener implements Listener
{
    CustomEnchantment headHunter = CustomEnchantment.HEAD_HUNTER;

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event)
    {
        if (event.getEntity().getKiller() instanceof Player) // they were killed by a player
        {
            ItemStack heldItem = event.getEntity().getKiller().getInventory().getItemInMainHand(); // get what the killer has in their hand
            if (EnchantmentChecks.hasEnchantment(heldItem, headHunter)) // if the item in their hand has the enchantment
            {
                headHunter.getChance();
                int level = EnchantmentChecks.getEnchantmentLevel(heldItem, headHunter);
                // The roll uses the base chance times the level, so a base of 5 at level 3 passes
                // 15.
                if (EnchantmentChecks.chance(headHunter.getChance() * level)) // if the item rolls well in its chance to activate
                {
                    // The damage value is the PLAYER skull type's ordinal, which selects the
                    // player-head variant.
                    ItemStack stack = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
                    SkullMeta itemMeta = (SkullMeta) stack.getItemMeta();
                    itemMeta.setOwner(event.getEntity().getPlayer().getName());
                    itemMeta.setDisplayName(ChatColor.GOLD + event.getEntity().getPlayer().getName() + "'s Head");
                    stack.setItemMeta(itemMeta);

                    // Adding the head to the drop list makes it fall with the victim's other
                    // items.
                    event.getDrops().add(stack);
                }
            }
        }
    }
}
