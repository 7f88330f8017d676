/*
 * Defines the fixed catalogue of custom enchantments: each constant carries a display name, a
 * maximum level, the item categories it can go on, and one or more description lines. The string
 * key used for config lookups is derived from the display name on every call. getChance uses that
 * key to read a per-enchantment value from config.yml through the Enchantments singleton, so it
 * only works once that singleton and its context are available. Several accessors expose the same
 * fields under different names, so callers can read them through either the Lombok-generated
 * getters or the hand-written ones.
 */
package Enchantment2.enchantments.custom;

import Enchantment2.core.Enchantments;
import lombok.Getter;

import java.util.Arrays;
import java.util.List;

/**
 * Lombok adds getMaxLevel, getDisplayName, getItems and getDescriptions here. None of them share a
 * name with the hand-written methods below, which return the same fields under other names.
 */
@Getter
public enum CustomEnchantment {

    /**
     * Arguments are display name, max level, allowed categories, then description lines. Each list
     * element is one description line, and where a sentence spans two elements the space between
     * its words sits at the end of one element or the start of the next.
     */
    HEAVY_HAND("Heavy Hand", 4, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Immensely increases your damage on hit.")),
    BLIND("Blind", 3, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Blinds your Enemies on hit")),
    SLOW("Slow", 5, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Slows your Enemies on hit")),
    SNARES("Snares", 3, Arrays.asList(ItemCategory.SWORD, ItemCategory.BOW),
            Arrays.asList("Snares your Enemies on hit")),
    LARGE_FIREBALL("Large Fireball", 10, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Large Boom Boom Fireball")),

    PIERCE("Pierce", 2, Arrays.asList(ItemCategory.BOW),
            Arrays.asList("Pierces trough armor on shot")),
    KADABRA("Kadabra", 4, Arrays.asList(ItemCategory.BOW),
            Arrays.asList("Chance to apply weakness to your enemy when attacked")),

    FEATHERWEIGHT("Featherweight", 10, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to increase your walking speed on attack.")),
    LEVITATION("Levitation", 5, Arrays.asList(ItemCategory.SWORD, ItemCategory.BOW),
            Arrays.asList("Let's them fly on hit")),

    ENLIGHTENED("Enlightened", 3, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Gives you damage resistance and also ", "has a chance to heal you when attacked")),
    PICKPOCKET("Pickpocket", 5, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Small chance of steal % of your enemys's money ", "when you attack them")),
    LIFESTEAL("Lifesteal", 100, Arrays.asList(ItemCategory.SWORD, ItemCategory.BOW),
            Arrays.asList("Allows you to steal a percentage of ", "your enemy's health on attack")),

    BLEED("Bleed", 5, Arrays.asList(ItemCategory.SWORD, ItemCategory.BOW),
            Arrays.asList("Deeply wounds your enemy, causing them to bleed after your attack")),

    CONFUSION("Confusion", 3, Arrays.asList(ItemCategory.SWORD, ItemCategory.BOW),
            Arrays.asList("Disorients your enemy when you attack them")),

    DISARMOR("Disarmor", 6, Arrays.asList(ItemCategory.SWORD, ItemCategory.BOW),
            Arrays.asList("Chance to cause your enemy to drop or ", "lose a piece of their armor on attack")),
    /**
     * Keys come from display names, so this constant's key is disarmour, separate from DISARMOR's
     * disarmor, and each reads its own chances entry.
     */
    DISARMOUR("Disarmour", 6, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to randomize the inventory", " on attack")),
    DISARM("Disarm", 3, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to random the hotbar")),
    WOLF_PACK("Wolf Pack", 3, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to summon a wolf pet when you kill an enemy")),
    FIRE_ASPECT("Fire Aspect", 10, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Lights your enemy on fire when you attack them")),
    XP_BOOST("XP Boost", 100, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Increases the rate at which you earn ", "XP when using a weapon with this enchant")),
    WITHER("Wither", 4, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to apply the wither effect to", " your enemy when attacking them")),
    WITHERING("Withering", 8, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance to apply the wither effect to your enemy when attacked")),
    POISON("Poison", 8, Arrays.asList(ItemCategory.SWORD, ItemCategory.BOW),
            Arrays.asList("Chance to apply the poison effect to ", "your enemy when attacking them")),
    LIGHTNING("Lightning", 4, Arrays.asList(ItemCategory.SWORD, ItemCategory.BOW),
            Arrays.asList("Chance to strike your enemy with a bolt of lightning on attack")),
    SPECTRAL("Spectral", 5, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to apply an outline to your enemy which can be seen")),
    FACTION_HEAL("Faction Heal", 6, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Heal faction members within your radius")),
    /**
     * getKey replaces only spaces, so the apostrophe stays and the key is dragon's_breath, which
     * is the path segment getChance looks up.
     */
    DRAGONS_BREATH("Dragon's Breath", 10, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Shoots out a fireball which creates a lingering potion effect")),
    HEAD_HUNTER("Head Hunter", 10, Arrays.asList(ItemCategory.SWORD, ItemCategory.BOW),
            Arrays.asList("Chance to drop your enemy's head when you kill them")),
    GREATNESS("Greatness", 8, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Cosmetic enchantment that has a chance to fill the air with particles")),
    FINAL_BLOW("Final Blow", 12, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to exponentially increase your", " attack damage when your enemy is low on health")),
    PARALYZE("Paralyze", 5, Arrays.asList(ItemCategory.SWORD, ItemCategory.BOW),
            Arrays.asList("Chance to strike your enemy with lightning,", " freeze them in place and apply fatigue")),
    BERSERK("Berserk", 3, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to gain strength and mining fatigue for a short time")),
    CYNICAL("Cynical", 4, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to emit a terrifying witch laugh and poison your enemy")),
    BLAST("Blast", 8, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to summon a explosion on attack")),
    SWARM("Swarm", 3, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to summon a swarm of bats to terrify your opponent")),
    DRAIN("Drain", 5, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to drain your enemy's hunger")),
    FROSTBITE("Frostbite", 4, Arrays.asList(ItemCategory.SWORD),
            Arrays.asList("Chance to freeze and blind all enemies ", "in a certain radius around you")),

/*
BOW
 */
    WEAKNESS("Weakness", 4, Arrays.asList(ItemCategory.BOW),
            Arrays.asList("Chance to apply the weakness potion effect ", "to your enemy when you shoot them")),

/*
ARMOR
 */
    IGNITE("Ignite", 4, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Ignites your enemies as they attack you")),
    VALOR("Valor", 3, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance of gaining damage resistance")),
    REINFORCED("Reinforced", 10, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Applies extra health to you")),
    BANE("Bane", 4, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Causes your enemies attack speed to", " slow down while attacking you")),
    CACTUS("Cactus", 10, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Exactly like thorns, except it doesnt damage your enemies armor")),
    THORNS("Thorns", 10, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("The vanilla thorns enchantment")),
    LAST_STAND("Last Stand", 5, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance to give you regeneration at low health")),
    NUTRITION("Nutrition", 4, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Up to 2x hunger replenishment when eating")),
    HARDEN("Harden", 5, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("When you are low on health, a damage resistance", " effect is applied to you")),
    SELF_DESTRUCT("Self Destruct", 10, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance to drop primed TNT on death")),
    BLAST_OFF("Blast Off", 8, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance for you to be blasted into the air at low health")),
    ESCAPE("Escape", 8, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Gives a huge speed boost and a few extra health to flee when you are low")),
    SAVIOR("Savior", 10, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance to get regeneration when you are low")),
    SMOKE_SCREEN("Smoke Screen", 6, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance to give enemies slowness and", "blindness when you are near death")),
    TANK("Tank", 3, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance to give you strength, slowness and resistance")),
    ABSORBING("Absorbing", 3, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance to give you a few extra hearts when attacked")),
    SATURATION("Saturation", 5, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance to fill a few of your hunger bars when attacked")),
    HASTENED("Hastened", 3, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance to give you increased ", "attack speed for a few seconds")),
    GHOSTLY("Ghostly", 10, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance to become invisible for a few seconds")),
    SNOWSTORM("Snowstorm", 10, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Chance to knock your enemies away and", " give them slowness on low health")),
    /**
     * Its display name differs from SLOW's, so its key is slows and it reads its own chances
     * entry, separate from slow.
     */
    SLOWS("Slows", 5, Arrays.asList(ItemCategory.ARMOR),
            Arrays.asList("Slows your Enemies on hit")),
    PROTECTION("Protection", 10, Arrays.asList(ItemCategory.ARMOR),
                Arrays.asList("Protection")),
    LIGHTWEIGHT("Lightweight", 10, Arrays.asList(ItemCategory.ARMOR),
                Arrays.asList("Increase your walking speed, ", "but makes you easier to knock around"));

    /**
     * The highest level the enchantment allows. The constants use values from 2 (PIERCE) up to 100
     * (LIFESTEAL and XP_BOOST).
     */
    private final int maxLevel;
    private final String displayName;
    /**
     * A raw list of ItemCategory values the enchantment may be applied to. Every constant lists
     * one or two categories.
     */
    private final List items;

    /**
     * A raw list of description strings, one per line. It is built by Arrays.asList, so its size
     * is fixed: set works, but add or remove throws UnsupportedOperationException. Each constant
     * keeps a single instance and the getters hand it out directly, so any change is seen by every
     * caller.
     */
    private List descriptions;

    /**
     * Runs once per constant when the enum class loads. Both lists are stored as passed in, not
     * copied.
     */
    CustomEnchantment(String displayName, int maxLevel, List items, List descriptions) {
        this.maxLevel = maxLevel;
        this.items = items;
        this.descriptions = descriptions;
        this.displayName = displayName;
    }

    /**
     * Lowercases the display name and turns each space into an underscore, e.g. "Heavy Hand"
     * becomes "heavy_hand" and "XP Boost" becomes "xp_boost". replaceAll takes a regex, in which a
     * single space matches literally. The key is rebuilt on every call.
     */
    public String getKey() {
        return displayName.toLowerCase().replaceAll(" ", "_");
    }

    // Proc chance in percent per level, from config.yml "chances.<key>" (5 when unset).
    public int getChance() {
        // Builds the path chances.<key>, e.g. chances.final_blow for FINAL_BLOW, and asks for an
        // int with 5 as the fallback. Nothing is cached in the enum, so each call goes back
        // through the singleton to read the config again.
        return Enchantments.getInstance().getContext().getConfig("config.yml").getInt("chances." + getKey(), 5);
    }

    // The names the enchantment menus read these fields by.
    public List getCategories() { return items; }
    /**
     * getCategories, getDescription and getName return the same field objects as getItems,
     * getDescriptions and getDisplayName. key() only delegates to getKey().
     */
    public List getDescription() { return descriptions; }
    public String getName() { return displayName; }
    public String key() { return getKey(); }
}
