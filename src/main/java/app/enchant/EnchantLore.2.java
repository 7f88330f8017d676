package app.enchant;

import java.util.ArrayList;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;
import plugin.enchant.type.EnchantType;

public class EnchantLore
        implements LoreProvider {

    // Builds the tooltip lines: rarity, enchantments, attack damage, upgrade progress and required level.
    private ArrayList buildLore() {
        ArrayList list = new ArrayList<>();
        list.add("\u00a77Rarity: "
                + rarity.getColor()
                + rarity.getName());
        // Lines follow the map's key iteration order.
        for (EnchantType type : (Set<EnchantType>) enchantments.keySet()) {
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
        // Tiers below 7 show progress toward the next tier; tier 7 and above are treated as max
        // level.
        if (upgrade.getTier()
                < 7) {
            // Progress within the current tier, rounded to one decimal, though it is shown cut
            // down to an int. Example: 50 of 200 experience gives 25.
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
            // Passing 35 of 35 fills all 35 bar segments, so max level always shows a full bar.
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
