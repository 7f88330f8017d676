package plugin.listeners;

import core.items.enchants.Enchant;
import core.items.enchants.EnchantUtils;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BerserkListener implements Listener
{
    Enchant berserk;

    public BerserkListener()
    {
        this.berserk = Enchant.Type.BERSERK;
    }
    
    public void onDamageByEntity(final EntityDamageByEntityEvent event) {
        // Damage already cancelled by another handler never procs the effect.
        if (event.isCancelled()) {
            return;
        }
        // Only direct player hits count; for projectile hits the damager is the projectile, not
        // the shooter.
        if (event.getDamager() instanceof Player) {
            final Player player = (Player)event.getDamager();
            final ItemStack inventoryItem = player.getInventory().getItemInMainHand();
            if (EnchantUtils.hasEnchant(inventoryItem, this.berserk)) {
                this.berserk.getChance();
                final int level = EnchantUtils.getLevel(inventoryItem, this.berserk);
                // Proc chance scales with the enchantment level
                if (EnchantUtils.roll(this.berserk.getChance() * level)) {
                    // Duration is 40 ticks per level, so level 3 lasts 120 ticks (6 seconds).
                    // Amplifier 2 is effect tier III.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 40 * level, 2));
                    // Mining fatigue is the drawback, with the same duration and tier as the
                    // strength boost.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 40 * level, 2));
                }
            }
        }
    }
}
