/*
 * Deals repeated damage to the player hit in a damage event: each run removes 2 health, plays a
 * small hurt and spawns particles. It stops when its run budget is spent, the player is dead, or
 * the health left is too low. On each of these stops it removes the player's id from the
 * listener's affectedPlayers and cancels itself.
 */
package plugin.combat;

import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.scheduler.BukkitRunnable;

class DamageOverTimeTask extends BukkitRunnable {

    int remainingTicks;

    final int seconds;

    final EntityDamageByEntityEvent damageEvent;

    // Owner that keeps track of the players currently taking damage over time
    final DamageListener listener;

    DamageOverTimeTask(DamageListener listener, int seconds, EntityDamageByEntityEvent damageEvent) {
        this.listener = listener;
        this.seconds = seconds;
        this.damageEvent = damageEvent;
        // The budget is five runs per second requested, so seconds = 3 allows 15 runs.
        this.remainingTicks = 5 * seconds;
    }

    @Override
    public void run() {
        try {
            if (remainingTicks <= 0) {
                listener.affectedPlayers.remove(damageEvent.getEntity().getUniqueId());
                this.cancel();
                return;
            }
            if (damageEvent.getEntity().isDead()) {
                listener.affectedPlayers.remove(damageEvent.getEntity().getUniqueId());
                this.cancel();
                return;
            }
            // With under 2 health left, for example 1.5, health is set to exactly 0, because
            // negative health is not accepted.
            if (((Player) damageEvent.getEntity()).getHealth() - 2.0 < 0.0) {
                ((Player) damageEvent.getEntity()).setHealth(0.0);
                listener.affectedPlayers.remove(damageEvent.getEntity().getUniqueId());
                this.cancel();
                return;
            }
            ((Player) damageEvent.getEntity()).setHealth(((Player) damageEvent.getEntity()).getHealth() - 2.0);
            ((Player) damageEvent.getEntity()).damage(0.1);
            damageEvent.getEntity().getWorld().spawnParticle(
                    Particle.REDSTONE,
                    damageEvent.getEntity().getLocation(),
                    10
            );
            remainingTicks--;
        } catch (NullPointerException e) {
            this.cancel();
        }
    }
}
