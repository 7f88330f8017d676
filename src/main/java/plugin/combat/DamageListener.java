package plugin.combat;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import Enchantment2.core.Enchantments;
import Enchantment2.core.enchantment.EnchantmentChecks;
import Enchantment2.enchantments.custom.CustomEnchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Bleed: a player struck with a bleed weapon loses health over time, one bleed at a time.
 */
public class DamageListener implements Listener {
    CustomEnchantment bleed = CustomEnchantment.BLEED;

    // Players bleeding now; DamageOverTimeTask removes them when it ends
    final Set<UUID> affectedPlayers = new HashSet<>();

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        if (event.isCancelled()) return;
        if (!(event.getDamager() instanceof Player) || !(event.getEntity() instanceof Player)) return;
        ItemStack weapon = ((Player) event.getDamager()).getInventory().getItemInMainHand();
        if (!EnchantmentChecks.hasEnchantment(weapon, bleed)) return;
        int level = EnchantmentChecks.getEnchantmentLevel(weapon, bleed);
        if (!EnchantmentChecks.chance(bleed.getChance() * level)) return;
        if (!affectedPlayers.add(event.getEntity().getUniqueId())) return;
        // Every 4 ticks, five runs a second for as many seconds as the level
        new DamageOverTimeTask(this, level, event).runTaskTimer(Enchantments.getInstance(), 0L, 4L);
    }
}
