/*
 * When a player hits another player while holding a main-hand item with the SPECTRAL enchantment,
 * this may make the victim glow; the odds and the duration both rise with the enchantment level.
 */
package listeners.enchants;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpectralGlowListener implements Listener {

    CustomEnchantment spectral = CustomEnchantment.SPECTRAL;

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        // Hits that were cancelled are skipped, so a blocked hit never applies the glow.
        if (event.isCancelled()) {
            return;
        }
        // Only a player damager has a main hand to check, so hits from mobs or projectile entities
        // are ignored.
        if (!(event.getDamager() instanceof Player)) {
            return;
        }
        ItemStack shinyVirus = ((Player) event.getDamager()).getInventory().getItemInMainHand();
        if (EnchantmentChecks.hasEnchantment(shinyVirus, spectral)) {
            spectral.getChance();
            // At level 3 the roll uses three times the base chance and the effect lasts 120 ticks.
            int level = EnchantmentChecks.getEnchantmentLevel(shinyVirus, spectral);
            // chance scales with the enchantment level; the glow lasts two seconds per level
            if (EnchantmentChecks.chance(spectral.getChance() * level) && event.getEntity() instanceof Player) {
                ((Player) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 40 * level, 2));
            }
        }
    }
}
