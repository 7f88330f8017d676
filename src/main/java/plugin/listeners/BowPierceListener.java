/*
 * Boosts arrow hits from players. When a player's arrow damages an entity and the bow they hold
 * has the pierce enchantment, a chance roll scaled by level decides the effect. On success it
 * raises the armour damage modifier and strips helmets from armour stands near the target. The
 * main hand is checked first, then the off hand.
 */
package plugin.listeners;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;

public class BowPierceListener implements Listener
{

    CustomEnchantment pierceEnchant = CustomEnchantment.PIERCE;

    @EventHandler
    public void onBowDamage(EntityDamageByEntityEvent event)
    {
        // Skips hits that another handler has already cancelled.
        if (event.isCancelled())
            return;

        if (!(event.getDamager() instanceof Arrow))
            return;

        Arrow damager = (Arrow) event.getDamager();
        if (!(damager.getShooter() instanceof Player))
            return;

        // The bow is read from the shooter's hands when the arrow lands, so it may not be the bow
        // that fired it.
        ItemStack itemInMainHand = ((Player) damager.getShooter()).getInventory().getItemInMainHand();
        if(!itemInMainHand.getType().equals(Material.BOW))
            itemInMainHand = ((Player) damager.getShooter()).getInventory().getItemInOffHand();
        if (!itemInMainHand.getType().equals(Material.BOW))
            return;

        if(!EnchantmentChecks.hasEnchantment(itemInMainHand, pierceEnchant))
            return;

        pierceEnchant.getChance();
        // For example, a base chance of 5 at level 3 passes 15 to the roll.
        int level = EnchantmentChecks.getEnchantmentLevel(itemInMainHand, pierceEnchant);
        // chance scales with the enchantment level
        if(!EnchantmentChecks.chance(pierceEnchant.getChance() * level))
            return;
        // The armour modifier, normally a reduction, adds the base damage again: armour is
        // pierced and the damage doubled.
        event.setDamage(EntityDamageEvent.DamageModifier.ARMOR, event.getDamage());

        // The search box reaches 2 blocks along each axis around the entity that was hit.
        event.getEntity().getNearbyEntities(2,2,2).forEach(entity -> {
            if(entity instanceof ArmorStand){
                ((ArmorStand) entity).setHelmet(null);
            }
        });
    }
}
