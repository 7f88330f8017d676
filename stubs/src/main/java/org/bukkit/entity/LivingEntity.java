// Stand-in for Bukkit's LivingEntity: health, potion effects, damage and death (which fires the death event and drops its items), projectiles.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

public class LivingEntity extends Entity implements ProjectileSource {
    private double health, maxHealth;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private Player killer;

    public LivingEntity(EntityType type, Location location, double maxHealth) {
        super(type, location);
        health = this.maxHealth = maxHealth;
    }

    protected LivingEntity(EntityType type, Location location, java.util.UUID uuid, double maxHealth) {
        super(type, location, uuid);
        health = this.maxHealth = maxHealth;
    }

    public double getHealth() { return health; }

    /** Sets health within 0..max; 0 kills, more than 0 brings a dead player back. */
    public void setHealth(double h) {
        if (h < 0 || h > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + "(" + h + ")");
        health = h;
        if (h <= 0 && !dead) die();
        else if (h > 0) dead = false;
    }

    public double getMaxHealth() { return maxHealth; }

    public void damage(double amount) { damage(amount, null); }

    /** Takes the damage (no event); a player source, or a player's projectile, becomes the killer. */
    public void damage(double amount, Entity source) {
        if (dead) return;
        if (source instanceof Projectile p && p.getShooter() instanceof Entity e) source = e;
        if (source instanceof Player p) killer = p;
        health = Math.max(0, health - amount);
        getWorld().record(getName() + " took " + amount + " damage, health " + health);
        if (health <= 0) die();
    }

    /** Fires the death event, drops what it leaves, and removes a mob from its world; a player stays until healed. */
    protected void die() {
        dead = true;
        health = 0;
        List<ItemStack> drops = new ArrayList<>();
        if (this instanceof HumanEntity h) {
            for (ItemStack s : h.getInventory().getContents()) if (s != null) drops.add(s.clone());
            h.getInventory().clear();
        }
        EntityDeathEvent e = this instanceof Player p ? new PlayerDeathEvent(p, drops, getName() + " died") : new EntityDeathEvent(this, drops);
        if (Bukkit.getServer() != null) Bukkit.getPluginManager().callEvent(e);
        getWorld().record(e instanceof PlayerDeathEvent pe && pe.getDeathMessage() != null ? pe.getDeathMessage() : getName() + " died");
        for (ItemStack s : e.getDrops()) getWorld().dropItemNaturally(getLocation(), s);
        if (!(this instanceof Player)) getWorld().entities.remove(this);
    }

    public Player getKiller() { return killer; }

    /** Adds the effect, or strengthens/lengthens one of the same type (a weaker or shorter one is ignored). */
    public boolean addPotionEffect(PotionEffect effect) {
        PotionEffect old = effects.get(effect.getType());
        if (old == null || effect.getAmplifier() > old.getAmplifier() || effect.getAmplifier() == old.getAmplifier() && effect.getDuration() > old.getDuration()) {
            effects.put(effect.getType(), effect);
            getWorld().record(getName() + " got effect " + effect);
        }
        return true;
    }

    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

    /** Stand-in only: one tick off every effect; expired ones end. */
    public void tickEffects() {
        effects.replaceAll((t, e) -> new PotionEffect(t, e.getDuration() - 1, e.getAmplifier(), e.isAmbient(), e.hasParticles()));
        effects.values().removeIf(e -> e.getDuration() <= 0);
    }

    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }

    /** Spawns the projectile at the eyes, flying the way this entity faces, with this entity as its shooter. */
    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
        T p = getWorld().spawn(getEyeLocation(), type);
        p.setShooter(this);
        p.setVelocity(getLocation().getDirection());
        return p;
    }
}
