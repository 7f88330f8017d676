/*
 * Reacts to a player's hit on another entity: if the item in the attacker's main hand carries the
 * berserk enchantment, a chance roll decides whether the attacker gets the increased-damage and
 * slow-digging effects, both lasting longer at higher levels.
 */
package plugin.listeners;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BerserkListener implements Listener
{
    CustomEnchantment berserk;

    public BerserkListener()
    {
        this.berserk = CustomEnchantment.BERSERK;
    }
    
    @EventHandler
    public void onDamageByEntity(final EntityDamageByEntityEvent event) {
        // Skipping cancelled events means no effect is granted for a hit that deals no damage.
        if (event.isCancelled()) {
            return;
        }
        // Only direct player attackers count; a projectile would be the damager instead.
        if (event.getDamager() instanceof Player) {
            final Player player = (Player)event.getDamager();
            final ItemStack inventoryItem = player.getInventory().getItemInMainHand();
            if (EnchantmentChecks.hasEnchantment(inventoryItem, this.berserk)) {
                this.berserk.getChance();
                final int level = EnchantmentChecks.getEnchantmentLevel(inventoryItem, this.berserk);
                // Proc chance scales with the enchantment level
                if (EnchantmentChecks.chance(this.berserk.getChance() * level)) {
                    // Duration is 40 ticks per level, so level 2 gives 80 ticks (4 seconds);
                    // amplifier 2 is effect level III.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 40 * level, 2));
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 40 * level, 2));
                }
            }
        }
    }
}
