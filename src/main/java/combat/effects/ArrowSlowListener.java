/*
 * Reacts to a player being hit by another entity, where an arrow counts as its shooter. It reads
 * the highest level of the SLOWS custom enchantment on the player and rolls a chance that grows
 * with that level. On success it deals one point of damage back to the attacker.
 */
package combat.effects;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;

public class ArrowSlowListener
    implements Listener
{
    CustomEnchantment slowEffect;
    
    public ArrowSlowListener()
    {
        slowEffect = CustomEnchantment.SLOWS;
    }
    
    
    
    @EventHandler
    public void onEntityDamage( EntityDamageByEntityEvent event )
    {
        // Cancelled hits are skipped, so blocked damage never triggers the retaliation.
        if ( event.isCancelled() )
            return;
        
        if ( event.getEntity() instanceof Player )
        {
            Player player = ( Player ) event.getEntity();
            
            Entity damager = event.getDamager();
            
            // An arrow is replaced by its shooter; a shooter that is not an entity leaves damager
            // null, which later fails the LivingEntity test.
            if ( damager instanceof Arrow )
            {
                Object shooter = ( ( Arrow ) damager ).getShooter();
                damager = shooter instanceof Entity ? ( Entity ) shooter : null;
            }
            
            // A result of -1 means the player has no SLOWS level, so the method stops before
            // rolling.
            int effectCount = EnchantmentChecks.getMaxEnchantmentLevel( player, slowEffect );
            
            if ( effectCount == -1 )
                return;
            
            // Hurts the attacker when the scaled check succeeds
            if ( EnchantmentChecks.chance( slowEffect.getChance() * effectCount ) )
                if ( damager instanceof LivingEntity )
                {
                    ( ( LivingEntity ) damager ).damage( 1.0D );
                }
        }
    }
}
