package listeners.enchants;

import core.items.enchants.CustomEnchant;
import core.items.enchants.EnchantUtils;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpectralGlowListener implements Listener {

    CustomEnchant spectral = CustomEnchant.SPECTRAL;

    public void onEntityDamage(EntityDamageByEntityEvent event) {
        // Cancelled hits apply no glow, so a blocked attack never marks the target.
        if (event.isCancelled()) {
            return;
        }
        // Only direct player hits count, using the main-hand item; projectiles and mobs are
        // ignored.
        if (!(event.getDamager() instanceof Player)) {
            return;
        }
        ItemStack shinyVirus = ((Player) event.getDamager()).getInventory().getItemInMainHand();
        if (EnchantUtils.hasEnchant(shinyVirus, spectral)) {
            spectral.getChance();
            // Level 3 rolls against three times the base chance.
            int level = EnchantUtils.getLevel(shinyVirus, spectral);
            // chance scales with the enchantment level; the glow lasts two seconds per level
            if (EnchantUtils.roll(spectral.getChance() * level) && event.getEntity() instanceof Player) {
                ((Player) event.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 40 * level, 2));
            }
        }
    }
}
