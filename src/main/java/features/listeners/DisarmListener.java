/*
 * Handles player melee hits: when the attacker's main-hand item carries the disarm enchantment and
 * a level-scaled chance roll passes, a player victim's selected hotbar slot is switched to a
 * random one.
 */
package features.listeners;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class DisarmListener implements Listener {
    CustomEnchantment enchant = CustomEnchantment.DISARM;

    public int randomInt(int bound) {
        // Math.random() returns values in [0, 1), so the result falls in 0 to bound-1; a bound of
        // 8 yields 0 to 7.
        return (int) (Math.random() * bound);
    }

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Events cancelled by earlier handlers are skipped.
        if (event.isCancelled()) return;
        if (!(event.getDamager() instanceof Player)) return;
        Player d = (Player) event.getDamager();
        ItemStack itiminhand = d.getInventory().getItemInMainHand();
        if (!EnchantmentChecks.hasEnchantment(itiminhand, enchant)) return;
        enchant.getChance();
        int level = EnchantmentChecks.getEnchantmentLevel(itiminhand, enchant);
        // The roll takes the base chance times the level, so a base of 5 at level 3 passes 15.
        if (EnchantmentChecks.chance(enchant.getChance() * level)) {
            // Moves a struck player's selection to a random hotbar slot
            int slot = randomInt(8);
            // The chance is rolled before the target type is checked, so non-player targets can
            // pass the roll and still be left untouched.
            if (event.getEntity() instanceof Player) {
                ((Player) event.getEntity()).getInventory().setHeldItemSlot(slot);
            }
        }
    }
}
