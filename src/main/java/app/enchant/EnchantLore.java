/*
 * Builds item tooltip lines as string lists: a rarity line, one gray line per enchantment with its
 * level, a divider, then either an upgrade progress bar with a percent and a count or a full bar
 * with a max-level marker, and finally a required-level line. Both lore builders read the shared
 * rarity and enchantments fields; buildLore() also uses the level and worth fields, and the weapon
 * variant adds an attack damage line. Both draw their bar through progressBar.
 */
package app.enchant;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import Enchantment2.enchantments.custom.CustomEnchantment;
import net.md_5.bungee.api.ChatColor;

// Builds the lore lines for an enchantable item and draws its upgrade progress bar.
public class EnchantLore
        implements LoreProvider {

    protected Rarity rarity;
    protected Map enchantments;
    protected EnchantLevel level;
    protected int worth;

    /**
     * Passes the stored level and worth, so those fields must be set before this is called.
     */
    protected ArrayList buildLore() {
        return buildLore(level, worth);
    }

    ArrayList buildLore(EnchantLevel data, int xpTotal) {
        ArrayList list = new ArrayList();

        // rarity lore stand alone
        list.add("§7Rarity: " + rarity.getColor() + rarity.getName());

        // enchantments listed by name & level
        for (CustomEnchantment key : (Set<CustomEnchantment>) enchantments.keySet())
            list.add(ChatColor.GRAY + key.getDisplayName() + " " + enchantments.get(key));

        list.add("§8------------------");

        // level progress if item is not max level
        if (data.getLevel() < 7) {
            // Progress is measured from the level's starting xp, not from zero; the value is
            // rounded to one decimal and then truncated by the int cast when shown, so 50 of 200
            // shows 25%.
            double d = (Math.round(((xpTotal - data.getXp()) * 100) / data.getXpNeeded() * 10d) / 10d);
            list.add("§8[§r" + progressBar(xpTotal - data.getXp(), data.getXpNeeded(), 35, "|", "§a", "§7")
                    + "§8] §6" + (int) d + "%");
            list.add("§7Upgrade Progress: " + (xpTotal - data.getXp()) + "/" + data.getXpNeeded());
        } else {
            // Passing 35 of 35 fills every cell of the 35-wide bar.
            list.add("§8[§r" + progressBar(35, 35, 35, "|", "§a", "§7") + "§8] §6" + 100 + "%");
            list.add("§CMax Level");
        }

        // required level lore line
        list.add("§eRequires Level " + data.getRequiredLevel());
        return list;
    }


    // progress bar
    public String progressBar(int current, int max, int length, String fill, String startColor, String endColor) {
        // The float division keeps fractions, and the int cast truncates: 40 of 120 at length 35
        // gives 11 filled and 24 empty cells.
        int filled = (int) (length * ((float) current / max));
        // If current exceeds max, filled exceeds length, empty goes negative and no grey cells are
        // drawn.
        int empty = length - filled;

        StringBuilder builder = new StringBuilder();
        // Only '&' codes are translated, so the '§' codes the callers pass are appended unchanged.
        builder.append(ChatColor.translateAlternateColorCodes('&', startColor));

        for (int i = 0; i < filled; i++) builder.append(fill);
        builder.append(ChatColor.translateAlternateColorCodes('&', endColor));
        for (int i = 0; i < empty; i++) builder.append(fill);
        return builder.toString();
    }

    /**
     * Delegates with the same arguments and adds no behaviour of its own.
     */
    public String buildProgressBar(int current, int max, int length, String fill, String startColor, String endColor) {
        return progressBar(current, max, length, fill, startColor, endColor);
    }

    // A plus sign before a positive value
    String getValuePrefix(double value) {
        // Zero and negative values get no prefix; a negative value already prints its own minus
        // sign.
        return value > 0 ? "+" : "";
    }

    // Builds the tooltip lines: rarity, enchantments, attack damage, upgrade progress and required level.
    private ArrayList buildWeaponLore(EnchantLevel upgrade, int experience, double attackDamage) {
        ArrayList list = new ArrayList<>();
        list.add("\u00a77Rarity: "
                + rarity.getColor()
                + rarity.getName());
        for (CustomEnchantment type : (Set<CustomEnchantment>) enchantments.keySet()) {
            list.add(ChatColor.GRAY
                    + type.getDisplayName()
                    + " "
                    + enchantments.get(type));
        }
        list.add("\u00a78------------------");
        list.add("\u00a7eAttack Damage: "
                + getValuePrefix(attackDamage)
                + attackDamage);
        list.add("\u00a78------------------");
        // Uses the same tier cap of 7 as buildLore.
        if (upgrade.getTier()
                < 7) {
            // Same formula as buildLore, using base experience as the start of the current tier.
            double percent = Math.round((experience
                    - upgrade.getBaseExperience())
                    * 100
                    / upgrade.getExperienceNeeded()
                    * 10.0) / 10.0;
            list.add("\u00a78[\u00a7r"
                    + buildProgressBar(experience
                    - upgrade.getBaseExperience(),
                    upgrade.getExperienceNeeded(),
                    35, "|", "\u00a7a", "\u00a77") + "\u00a78] \u00a76" + (int) percent + "%");
            list.add("\u00a77Upgrade Progress: "
                    + (experience
                    - upgrade.getBaseExperience())
                    + "/"
                    + upgrade.getExperienceNeeded());
        } else {
            list.add(new StringBuilder().append("\u00a78[\u00a7r")
                    .append(buildProgressBar(35,
                    35, 35, "|", "\u00a7a", "\u00a77")).append("\u00a78] \u00a76").append(100).append("%").toString());
            list.add("\u00a7CMax Level");
        }
        list.add("\u00a7eRequires Level "
                + upgrade.getRequiredLevel());
        return list;
    }


}
