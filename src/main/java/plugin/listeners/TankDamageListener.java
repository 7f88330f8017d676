/*
 * Gives buffs to a player hit by another entity. If the player has the tank enchantment at some
 * level and a chance roll succeeds, it applies strength, slowness and resistance together, then
 * fires an EnchantEvent so other listeners learn of the proc.
 */
package plugin.listeners;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.plugin.enchant.EnchantEvent;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.Bukkit;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import app.enchant.ItemType;

public class TankDamageListener implements Listener {
    CustomEnchantment tank = CustomEnchantment.TANK;

    @EventHandler
    public void onEntityDamage(final EntityDamageByEntityEvent event) {

        // Cancelled hits are skipped so blocked damage never grants effects.
        if (event.isCancelled()) {
            return;
        }

        if (!(event.getEntity() instanceof Player)) return;

        final Player player = (Player) event.getEntity();
        final Entity damager = event.getDamager();
        final Entity shooter;
        if (damager instanceof Arrow) {
            final Arrow arrow = (Arrow) damager;
            shooter = arrow.getShooter() instanceof Entity source ? source : null;
        }

        final int level = EnchantmentChecks.getMaxEnchantmentLevel(
            player,
            tank
        );
        // A level of -1 means none of the checked items carry tank, so nothing is rolled.
        if (level == -1) {
            return;
        }
        // Proc chance scales with the enchant level
        if (EnchantmentChecks.chance(tank.getChance() * level)) {
            // Each effect lasts 40 ticks per level, so level 2 gives 80 ticks, which is four
            // seconds at 20 ticks per second. Amplifier 2 is effect level III.
            player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 40 * level, 2));
            player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 40 * level, 2));
            player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 40 * level, 2));
            // The event is fired only on a successful roll, after all three effects are applied.
            Bukkit.getPluginManager()
                .callEvent(new EnchantEvent(
                    tank,
                    ItemType.ARMOR,
                    player
                ));
        }
    }

}
