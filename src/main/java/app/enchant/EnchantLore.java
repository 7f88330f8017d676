package app.enchant;

import java.util.ArrayList;
import java.util.Set;

import enchantment.Enchantment;
import net.md_5.bungee.api.ChatColor;

// Builds the lore lines for an enchantable item and draws its upgrade progress bar.
public class EnchantLore implements LoreProvider {

    private ArrayList buildLore() {
        ArrayList list = new ArrayList();

        // rarity lore stand alone
        list.add("§7Rarity: " + rarity.getName() + rarity.getColor());

        // enchantments listed by name & level
        for (Enchantment.Key key : (Set<Enchantment.Key>) levelMap.keySet())
            list.add(ChatColor.GRAY + toDisplayName(key.getName()) + " " + levelMap.get(key));

        list.add("§8------------------");

        // level progress if item is not max level
        if (data.getLevel() < 7) {
            // Rounded to one decimal, but the (int) cast below drops that decimal.
            double d = (Math.round(((xpTotal - data.getXp()) * 100) / data.getXpNeeded() * 10d) / 10d);
            list.add("§8[§r" + progressBar(xpTotal - data.getXp(), data.getXpNeeded(), 35, "|", "§a", "§7")
                    + "§8] §6" + (int) d + "%");
            list.add("§7Upgrade Progress: " + (xpTotal - data.getXp()) + "/" + data.getXpNeeded());
        } else {
            // Max level always draws a full bar.
            list.add("§8[§r" + progressBar(35, 35, 35, "|", "§a", "§7") + "§8] §6" + 100 + "%");
            list.add("§CMax Level");
        }

        // required level lore line
        list.add("§eRequires Level " + data.getRequiredLevel());
        return list;
    }


    // progress bar
    public String progressBar(int current, int max, int length, String fill, String startColor, String endColor) {
        // Float division keeps partial progress from truncating to zero. Example: 17 of 40 at
        // length 35 gives 14.875, so 14 filled and 21 empty. If current exceeds max, filled passes
        // length, empty goes negative and the second loop appends nothing.
        int filled = (int) (length * ((float) current / max));
        int empty = length - filled;

        StringBuilder builder = new StringBuilder();
        builder.append(ChatColor.translateAlternateColorCodes('&', startColor));

        for (int i = 0; i < filled; i++) builder.append(fill);
        builder.append(ChatColor.translateAlternateColorCodes('&', endColor));
        for (int i = 0; i < empty; i++) builder.append(fill);
        return builder.toString();
    }


}
