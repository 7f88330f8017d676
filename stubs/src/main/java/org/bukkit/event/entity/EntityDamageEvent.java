// Stand-in for Bukkit's EntityDamageEvent: damage as modifiers (BASE plus the others); the final damage is their sum.
package org.bukkit.event.entity;

import java.util.EnumMap;
import java.util.Map;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
    public enum DamageModifier { BASE, ARMOR }

    private final Map<DamageModifier, Double> modifiers = new EnumMap<>(DamageModifier.class);
    private boolean cancelled;

    public EntityDamageEvent(Entity damagee, double damage) {
        super(damagee);
        modifiers.put(DamageModifier.BASE, damage);
        modifiers.put(DamageModifier.ARMOR, 0.0);
    }

    public double getDamage() { return getDamage(DamageModifier.BASE); }

    /**
     * Only BASE changes here, while Bukkit's setDamage also rescales the other modifiers to match
     * the new base damage.
     */
    public void setDamage(double damage) { modifiers.put(DamageModifier.BASE, damage); }

    public double getDamage(DamageModifier type) { return modifiers.getOrDefault(type, 0.0); }

    public void setDamage(DamageModifier type, double damage) { modifiers.put(type, damage); }

    public double getFinalDamage() {
        double sum = 0;
        for (double d : modifiers.values()) sum += d;
        return sum;
    }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
