/*
 * Blinds a player who is hit by another player whose main-hand item carries the blind custom
 * enchantment, after a chance roll scaled by that item's level.
 */
package listeners.rules;

import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;

public class BlindOnHitListener implements Listener {

    CustomEnchantment blind = CustomEnchantment.BLIND;

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
        // Hits already cancelled by another handler are ignored.
        if (e.isCancelled()) return;
        if (!(e.getDamager() instanceof Player)) return;

        Player damager = (Player) e.getDamager();
        PlayerInventory inventory = damager.getInventory();
        ItemStack mainHand = inventory.getItemInMainHand();

        // only items carrying the blind rule apply
        if (!EnchantmentChecks.hasEnchantment(mainHand, blind)) return;

        blind.getChance();

        // The level sets both the odds and the length of the blindness.
        int level = EnchantmentChecks.getEnchantmentLevel(mainHand, blind);

        // check scaled by the item's level
        if (!EnchantmentChecks.chance(blind.getChance() * level)) return;

        Entity damaged = e.getEntity();

        // Only player targets are blinded, even when the roll succeeds.
        if (!(damaged instanceof Player)) return;

        Player damagedPlayer = (Player) damaged;

        // The duration is in ticks, at 20 per second and 2 seconds per level: level 3 gives 120
        // ticks, or 6 seconds. Amplifier 4 is effect level 5.
        damagedPlayer.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20 * 2 * level, 4));

        // The sound plays at the target's location, so nearby players hear it too.
        damaged.getWorld().playSound(damaged.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 10, 1);
    }
}
