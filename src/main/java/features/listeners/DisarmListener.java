package features.listeners;

import core.enchantments.custom.CustomEnchant;
import core.enchantments.custom.EnchantUtil;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class DisarmListener implements Listener {
    CustomEnchant enchant = CustomEnchant.DISARM;

    /**
     * Yields 0 to bound - 1, as Math.random() stays below 1.
     */
    public int randomInt(int bound) {
        return (int) (Math.random() * bound);
    }

    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (event.isCancelled()) return;
        if (!(event.getDamager() instanceof Player)) return;
        Player d = (Player) event.getDamager();
        ItemStack itiminhand = d.getInventory().getItemInMainHand();
        if (!EnchantUtil.hasEnchant(itiminhand, enchant)) return;
        enchant.getChance();
        int level = EnchantUtil.getLevel(itiminhand, enchant);
        // Chance scales linearly with level: base 5 at level 3 rolls against 15.
        if (EnchantUtil.rollChance(enchant.getChance() * level)) {
            // Moves a struck player's selection to a random hotbar slot
            int slot = randomInt(8);
            // Non-player victims still consume the roll but are left unchanged.
            if (event.getEntity() instanceof Player) {
                ((Player) event.getEntity()).getInventory().setHeldItemSlot(slot);
            }
        }
    }
}
