package addon.listener;

import items.ItemCategory;
import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import plugin.core.skill.Skill;
import plugin.core.skill.SkillEvent;
import plugin.core.skill.SkillUtil;

public class LifeStealListener implements Listener {
    Skill lifeSteal = Skill.LIFESTEAL;

    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Hits another handler already cancelled never heal.
        if (event.isCancelled()) return;
        if (!(event.getDamager() instanceof Player)) return;
        ItemStack i = ((Player) event.getDamager()).getInventory().getItemInMainHand();
        if (SkillUtil.isEligible(i, lifeSteal)) {
            // The effect plays before the health check, so it also plays when no heal happens.
            lifeSteal.playEffect();
            // Level 2 with 8 final damage heals 2 + 0.8 * 2 = 3.6; getFinalDamage is a double, so
            // the tenth is not truncated.
            int level = SkillUtil.getLevel(i, lifeSteal);
            // Skip healing when it would push the attacker above max health
            if (((Player) event.getDamager()).getHealth() + 1 * level + event.getFinalDamage()/10 * level > ((Player) event.getDamager()).getMaxHealth()) {
                event.setCancelled(false);
                // The skill event still fires when the heal is skipped, so listeners see every
                // eligible hit.
                Bukkit.getPluginManager().callEvent(new SkillEvent(lifeSteal, ItemCategory.WEAPON, ((Player) event.getDamager())));
                return;
            }
            // Flat heal per level plus a tenth of the dealt damage per level
            ((Player) event.getDamager()).setHealth(((Player) event.getDamager()).getHealth() + 1 * level + event.getFinalDamage()/10 * level);
            event.getEntity().getWorld().playSound(event.getEntity().getLocation(), Sound.BLOCK_LAVA_AMBIENT, 2f, 1);
            Bukkit.getPluginManager().callEvent(new SkillEvent(lifeSteal, ItemCategory.WEAPON, ((Player) event.getDamager())));
        }
    }
}
