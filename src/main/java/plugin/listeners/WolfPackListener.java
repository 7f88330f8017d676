/*
 * Spawns wolves next to an entity that a player strikes with a weapon carrying the wolf-pack
 * enchantment, and plays a howl there. Each wolf is set to target the struck entity. The weapon's
 * enchantment level scales the chance roll and decides how many wolves appear.
 */
package plugin.listeners;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class WolfPackListener implements Listener {
    /**
     * The one enchantment that every check and chance roll in the handler uses.
     */
    CustomEnchantment enchant = CustomEnchantment.WOLF_PACK;

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        // Hits that another listener already cancelled are ignored, so no wolves appear for damage
        // that never lands.
        if(event.isCancelled()) return;
        // Only direct player hits count; for a projectile the damager is the projectile, not the
        // player.
        if(!(event.getDamager() instanceof Player)) return;
        Player player = (Player) event.getDamager();
        ItemStack weapon = player.getInventory().getItemInMainHand();
        if(EnchantmentChecks.hasEnchantment(weapon, enchant)){
            enchant.getChance();
            // The level also multiplies the chance, e.g. a base chance of 5 at level 3 gives a
            // roll against 15.
            int wolvesCount = EnchantmentChecks.getEnchantmentLevel(weapon, enchant);
            // the chance to summon grows with the enchantment level
            if(EnchantmentChecks.chance(enchant.getChance() * wolvesCount)){
                // Needed because setTarget takes a LivingEntity; hitting a non-living entity
                // spawns nothing.
                if(event.getEntity() instanceof LivingEntity) {
                    // Level 1 gives one wolf, and levels 2 and 3 give two wolves at the same
                    // offset. Level 4 gives three wolves around the target, and any other level
                    // gives none.
                    switch (wolvesCount) {
                        case 1:
                            ((Wolf) ((event.getEntity()).getWorld()).spawnEntity(event.getEntity().getLocation().add(2.0D, 0.0D, -2.0D), EntityType.WOLF)).setTarget((LivingEntity) event.getEntity());
                            break;
                        case 2:
                        case 3:
                            ((Wolf) event.getEntity().getWorld().spawnEntity(event.getEntity().getLocation().add(2.0D, 0.0D, -2.0D), EntityType.WOLF)).setTarget((LivingEntity) event.getEntity());
                            ((Wolf) event.getEntity().getWorld().spawnEntity(event.getEntity().getLocation().add(2.0D, 0.0D, -2.0D), EntityType.WOLF)).setTarget((LivingEntity) event.getEntity());
                            break;
                        case 4:
                            ((Wolf) event.getEntity().getWorld().spawnEntity(event.getEntity().getLocation().add(-2.0D, 0.0D, 0.0D), EntityType.WOLF)).setTarget((LivingEntity) event.getEntity());
                            ((Wolf) event.getEntity().getWorld().spawnEntity(event.getEntity().getLocation().add(2.0D, 0.0D, 2.0D), EntityType.WOLF)).setTarget((LivingEntity) event.getEntity());
                            ((Wolf) event.getEntity().getWorld().spawnEntity(event.getEntity().getLocation().add(2.0D, 0.0D, -2.0D), EntityType.WOLF)).setTarget((LivingEntity) event.getEntity());
                            break;
                    }
                    // The howl plays even when the switch spawned no wolf, e.g. at level 5.
                    event.getEntity().getWorld().playSound(event.getEntity().getLocation(), Sound.ENTITY_WOLF_HOWL, 10f, 1f);
                }
            }
        }
    }

}
