/*
 * Gives a player a timed mining-speed potion effect when another entity damages them, if they
 * carry the HASTENED custom enchantment. EnchantmentChecks supplies the player's highest level of
 * it and the random roll, and both decide whether the effect applies and for how long.
 */
package addon.effects;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HasteOnHitListener implements Listener {
    CustomEnchantment haste = CustomEnchantment.HASTENED;

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        // A hit that is already cancelled grants nothing.
        if (event.isCancelled()) return;

        if (event.getEntity() instanceof Player player) {
            Entity entity = event.getDamager();

            if (entity instanceof Arrow) {
                Entity shooter = ((Arrow) entity).getShooter() instanceof Entity source ? source : null;
            }

            // A result of -1 counts as the enchantment being absent, so no roll is made.
            int level = EnchantmentChecks.getMaxEnchantmentLevel(player, haste);

            if (level != -1) {
                // Chance scales with the effect's value times the player's level
                if (EnchantmentChecks.chance(haste.getChance() * level)) {
                    if (event.getEntity() instanceof Player) {
                        // The duration is 40 ticks per level, so level 3 gives 120 ticks; the
                        // amplifier stays at 2 for every level.
                        player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 40 * level, 2));
                    }
                }
            }
        }
    }
}
