/*
 * When a player takes damage from an entity, the arrow case is traced back to its shooter, and the
 * player's highest kadabra level decides both the chance and the duration of Weakness given to the
 * attacker, followed by an EnchantEvent marked as armor.
 */
package plugin.listener;

import Enchantment2.enchantments.custom.CustomEnchantment;
import Enchantment2.core.enchantment.EnchantmentChecks;
import Enchantment2.plugin.enchant.EnchantEvent;
import org.bukkit.Bukkit;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import app.enchant.ItemType;

public class ArrowWeaknessListener implements Listener {
  @EventHandler
  public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
    if(event.isCancelled()) return;
    if(event.getEntity() instanceof Player) {
      Player player = (Player) event.getEntity();
      Entity source = event.getDamager();
      if(source instanceof Arrow) {
        Object shooter = ((Arrow) source).getShooter();
        // A shooter that is not an entity leaves source null, so no effect is applied later.
        source = shooter instanceof Entity ? (Entity) shooter : null;
      }
      // -1 means no level was found for the player
      int levelIndex = EnchantmentChecks.getMaxEnchantmentLevel(player, kadabra);
      if(levelIndex == -1) return;
      // Chance scales linearly: level 2 doubles kadabra's base chance.
      if(EnchantmentChecks.chance(kadabra.getChance() * levelIndex)) {
        if(source instanceof LivingEntity) {
          ((LivingEntity) source).addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 40 * levelIndex, 1));
          Bukkit.getPluginManager().callEvent(new EnchantEvent(kadabra, ItemType.ARMOR, player));
        }
      }
    }
  }

  CustomEnchantment kadabra = CustomEnchantment.KADABRA;
}
