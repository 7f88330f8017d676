/*
 * Gives a Slowness effect to whoever hurts a player wearing the SLOWS enchantment: the direct
 * attacker, or the entity that shot the arrow. Whether it fires depends on a chance roll scaled by
 * the player's highest level of that enchantment.
 */
package plugin.listeners;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ArrowSlowListener implements Listener{
    /*
     When a player with the slow effect is hit, the attacker (or the arrow's shooter) may get slowed
      */
    CustomEnchantment slowEffect = CustomEnchantment.SLOWS;

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event){
        // Skipping cancelled events means no slow is applied for a hit that never landed.
        if (event.isCancelled()){
            return;
        }
        if (event.getEntity() instanceof Player){
            Player player = (Player) event.getEntity();
            Entity damager = event.getDamager();
            // For melee hits the damager itself is the one slowed.
            Entity caster = damager;
            if (damager instanceof Arrow){
                Arrow arrow = (Arrow) damager;
                // the shooter may be a dispenser rather than an entity
                if (arrow.getShooter() instanceof Entity) {
                    caster = (Entity) arrow.getShooter();
                } else {
                    // A null caster still lets the chance roll happen, but it fails the
                    // LivingEntity check, so nobody is slowed.
                    caster = null;
                }
            }
            int level = EnchantmentChecks.getMaxEnchantmentLevel(player, slowEffect);
            // A level of -1 ends handling before any roll.
            if (level == -1){
                return;
            }
            // The chance grows linearly with level; at level 3 the roll receives getChance() * 3.
            if (EnchantmentChecks.chance(slowEffect.getChance() * level)){
                if (caster instanceof LivingEntity) {
                    LivingEntity entity = (LivingEntity) caster;
                    // The duration is 40 ticks per level, so level 2 gives 80 ticks (four seconds
                    // at 20 ticks per second). Amplifier 0 is Slowness I.
                    PotionEffect slowSelf = new PotionEffect(PotionEffectType.SLOW, 40 * level, 0);
                    entity.addPotionEffect(slowSelf);
                }
            }
        }
    }


}
