package plugin.skills;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import thieving.core.skills.Items;
import thieving.core.skills.Skill;

public class PickpocketListener implements Listener {

    Skill skill = Skill.PICKPOCKET;

    public void onEntityDamage(final EntityDamageByEntityEvent event) {
        // A cancelled hit moves no money.
        if (event.isCancelled()) {
            return;
        }
        // Only player-on-player hits count, and the casts below depend on this check.
        if (event.getDamager() instanceof Player && event.getEntity() instanceof Player) {

            final ItemStack weapon = ((Player) event.getDamager()).getInventory().getItemInMainHand();
            final Player victim = (Player) event.getEntity();
            final Player thief = (Player) event.getDamager();

            if (Items.isPickpocketItem(weapon, skill)) {
                final int reqLevel = skill.getBaseLevel();
                final int multiplier = Items.getMultiplier(weapon, skill);
                // The required level grows with the multiplier, so stronger items need a higher
                // level.
                if (Items.meetsRequirement(reqLevel * multiplier)) {
                    // 2.5% of the victim's balance per multiplier step
                    final double amountToPay = Items.getEconomy().getBalance(victim) * (0.025 * multiplier);
                    // For example, a balance of 200 with multiplier 2 gives 200 × 0.05 = 10.
                    Items.getEconomy().depositPlayer(thief, amountToPay);
                    Items.getEconomy().withdrawPlayer(victim, amountToPay);
                    victim.sendMessage("§cYou have been stolen $" + amountToPay + " by " + thief.getName());
                    thief.sendMessage("§aYou stole $" + amountToPay + " from " + victim.getName());
                }

            }

        }

    }
}
