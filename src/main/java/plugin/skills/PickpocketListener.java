/*
 * Moves money from one player to another when the attacker hits with a weapon carrying the
 * pickpocket enchantment. On each uncancelled player-on-player damage event it rolls a chance
 * scaled by enchantment level and, on success, moves a share of the victim's balance through the
 * shared economy and messages both players.
 */
package plugin.skills;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import Enchantment2.core.enchantment.EnchantmentChecks;
import Enchantment2.core.Enchantments;
import Enchantment2.enchantments.custom.CustomEnchantment;

public class PickpocketListener implements Listener {

    CustomEnchantment skill = CustomEnchantment.PICKPOCKET;

    @EventHandler
    public void onEntityDamage(final EntityDamageByEntityEvent event) {
        // Cancelled hits are skipped, so a blocked attack never steals.
        if (event.isCancelled()) {
            return;
        }
        if (event.getDamager() instanceof Player && event.getEntity() instanceof Player) {

            final ItemStack weapon = ((Player) event.getDamager()).getInventory().getItemInMainHand();
            final Player victim = (Player) event.getEntity();
            final Player thief = (Player) event.getDamager();

            if (EnchantmentChecks.hasEnchantment(weapon, skill)) {
                final int chance = skill.getChance();
                final int multiplier = EnchantmentChecks.getEnchantmentLevel(weapon, skill);
                // The roll gets the base chance times the level, so a base of 5 at level 3 passes
                // 15.
                if (EnchantmentChecks.chance(chance * multiplier)) {
                    // 2.5% of the victim's balance per multiplier step
                    final double amountToPay = Enchantments.getEconomy().getBalance(victim) * (0.025 * multiplier);
                    // With a balance of 200 at level 2, the amount is 200 * 0.05 = 10. It is
                    // deposited to the thief before it is withdrawn from the victim.
                    Enchantments.getEconomy().depositPlayer(thief, amountToPay);
                    Enchantments.getEconomy().withdrawPlayer(victim, amountToPay);
                    victim.sendMessage("§cYou have been stolen $" + amountToPay + " by " + thief.getName());
                    thief.sendMessage("§aYou stole $" + amountToPay + " from " + victim.getName());
                }

            }

        }

    }
}
