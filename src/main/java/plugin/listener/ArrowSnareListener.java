/*
 * When a player takes damage from an entity, finds the player's highest SNARES level and, on a
 * chance that grows with that level, slows the attacker and plays an item-break sound at the
 * attacker's location. Arrow hits are credited to their shooter.
 */
package plugin.listener;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ArrowSnareListener implements Listener {

    CustomEnchantment SNARES = CustomEnchantment.SNARES;

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Cancelled damage never triggers the snare.
        if (event.isCancelled()) {
            return;
        }
        if (event.getEntity() instanceof Player) {

            Player recipient = (Player) event.getEntity();
            // Starts as the direct damager; an arrow is replaced by its shooter only when that
            // shooter is an Entity, otherwise the arrow itself remains.
            Entity trueDamager = event.getDamager();
            if (trueDamager instanceof Arrow) {
                Arrow arrow = (Arrow) trueDamager;
                if (arrow.getShooter() instanceof Entity) {
                    trueDamager = (Entity) arrow.getShooter();
                }
            }

            // A result of -1 means no SNARES level, which skips everything below.
            int amp = EnchantmentChecks.getMaxEnchantmentLevel(recipient, SNARES);

            // The trigger chance scales with the enchantment level
            if (amp != -1 && EnchantmentChecks.chance(SNARES.getChance() * amp)) {
                if (trueDamager instanceof LivingEntity) {

                    LivingEntity entity = (LivingEntity) trueDamager;
                    // Duration is 40 ticks per level, e.g. level 2 gives 80 ticks (four seconds),
                    // with amplifier 100.
                    PotionEffect effect = new PotionEffect(PotionEffectType.SLOW, 40 * amp, 100);
                    entity.addPotionEffect(effect);

                }
                // Plays even when the damager is not a LivingEntity and so received no slowness.
                trueDamager.getWorld().playSound(trueDamager.getLocation(), Sound.ENTITY_ITEM_BREAK, 2F, 1F);

            }
        }
    }

}
