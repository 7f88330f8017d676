// Stand-in for Bukkit's PotionEffectType: the effect kinds the plug-in gives, by name.
package org.bukkit.potion;

public class PotionEffectType {
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW"), FAST_DIGGING = new PotionEffectType("FAST_DIGGING"),
            SLOW_DIGGING = new PotionEffectType("SLOW_DIGGING"), INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE"),
            REGENERATION = new PotionEffectType("REGENERATION"), DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE"),
            BLINDNESS = new PotionEffectType("BLINDNESS"), WEAKNESS = new PotionEffectType("WEAKNESS"),
            WITHER = new PotionEffectType("WITHER"), ABSORPTION = new PotionEffectType("ABSORPTION"),
            GLOWING = new PotionEffectType("GLOWING"), LEVITATION = new PotionEffectType("LEVITATION");

    private final String name;

    private PotionEffectType(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * Prints only the name; Bukkit prints "PotionEffectType[", the id and the name.
     */
    @Override
    public String toString() { return name; }
}
