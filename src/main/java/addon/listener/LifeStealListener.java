/*
 * Heals a player who hits an entity while holding a main-hand item with the life steal
 * enchantment, then fires an EnchantEvent for that weapon. The heal depends on the enchantment
 * level and the hit's final damage. If the heal would exceed max health, there is no heal or
 * sound, but the event still fires.
 */
package addon.listener;

import app.enchant.ItemType;
import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.plugin.enchant.EnchantEvent;
import Enchantment2.core.enchantment.EnchantmentChecks;

public class LifeStealListener implements Listener {
    CustomEnchantment lifeSteal = CustomEnchantment.LIFESTEAL;

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Cancelled hits give no heal and fire no event.
        if (event.isCancelled()) return;
        // The player casts below depend on this check.
        if (!(event.getDamager() instanceof Player)) return;
        ItemStack i = ((Player) event.getDamager()).getInventory().getItemInMainHand();
        if (EnchantmentChecks.hasEnchantment(i, lifeSteal)) {
            lifeSteal.getChance();
            // For example, level 2 with 10 final damage gives 2 + 10/10*2 = 4 health.
            int level = EnchantmentChecks.getEnchantmentLevel(i, lifeSteal);
            // Skip healing when it would push the attacker above max health
            if (((Player) event.getDamager()).getHealth() + 1 * level + event.getFinalDamage()/10 * level > ((Player) event.getDamager()).getMaxHealth()) {
                event.setCancelled(false);
                Bukkit.getPluginManager().callEvent(new EnchantEvent(lifeSteal, ItemType.WEAPON, ((Player) event.getDamager())));
                // Returning here skips the heal and sound below.
                return;
            }
            // Flat heal per level plus a tenth of the dealt damage per level
            ((Player) event.getDamager()).setHealth(((Player) event.getDamager()).getHealth() + 1 * level + event.getFinalDamage()/10 * level);
            // The sound plays at the victim's location, only after a heal.
            event.getEntity().getWorld().playSound(event.getEntity().getLocation(), Sound.BLOCK_LAVA_AMBIENT, 2f, 1);
            Bukkit.getPluginManager().callEvent(new EnchantEvent(lifeSteal, ItemType.WEAPON, ((Player) event.getDamager())));
        }
    }
}
