/*
 * When a player damages an entity while holding a levitation-enchanted item in the main hand, a
 * chance scaled by enchantment level is rolled, and on success a living target gets levitation
 * plus cloud particles.
 */
package plugin.listeners;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import org.bukkit.Particle;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LevitationHitListener implements Listener{

    CustomEnchantment hook = CustomEnchantment.LEVITATION;

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event){

        // Hits already cancelled by other handlers never trigger the effect.
        if(event.isCancelled())
            return;

        if(!(event.getDamager() instanceof Player))
            return;

        ItemStack itemStack = ((Player) event.getDamager()).getInventory().getItemInMainHand();

        if(EnchantmentChecks.hasEnchantment(itemStack, hook)){
            hook.getChance();

            // A level 2 item passes twice the base chance to the roll.
            int level = EnchantmentChecks.getEnchantmentLevel(itemStack, hook);
            // chance scales with the enchantment level
            boolean levitationBool = EnchantmentChecks.chance(hook.getChance() * level);

            if(levitationBool){
                // Non-living targets get nothing, even after a successful roll.
                if(event.getEntity() instanceof LivingEntity livingTarget){
                    // Duration is 60 ticks per level, so level 2 lasts 120 ticks; amplifier 1 is
                    // Levitation II.
                    livingTarget.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 60 * level, 1));
                    event.getEntity().getWorld().spawnParticle(Particle.CLOUD, event.getEntity().getLocation(), 4);
                }
            }

        }

    }

}
