package app.enchant;

import net.md_5.bungee.api.ChatColor;
import registry.Enchantments.Enchantment;

public class EnchantableItem implements Enchantable {

    private ChatColor getColor(double percentage) {
        if (percentage >= 9.0) {
            return ChatColor.RED;
        } else {
            return ChatColor.GREEN;
        }
    }

    // Builds a bar of barLength symbols: the completed share after the first colour code, the rest after the second.
    public String progressBar(int level, int maxLevel, int barLength, String progressSymbol, String completedSymbol, String missingSymbol) {
        // Float division then the cast truncates toward zero, so level 3, maxLevel 10, barLength
        // 20 gives 6 completed and 14 missing. A level above maxLevel gives more than barLength
        // symbols and no missing part.
        int completedBars = (int) (barLength * (level / (float) maxLevel));
        int missingBars = barLength - completedBars;
        StringBuilder progressBar = new StringBuilder();

        progressBar.append(ChatColor.translateAlternateColorCodes('&', completedSymbol));

        for (int i = 0; i < completedBars; i++) {
            progressBar.append(progressSymbol);
        }

        progressBar.append(ChatColor.translateAlternateColorCodes('&', missingSymbol));

        for (int i = 0; i < missingBars; i++) {
            progressBar.append(progressSymbol);
        }

        return progressBar.toString();
    }

    public void setLevel(Enchantment enchantment, int level) {
        // All four accessors must build the same "enchantment." plus name key to reach the same
        // entry.
        config.getSection("enchantments").set("enchantment." + enchantment.getName(), Integer.valueOf(level));
    }

    public void removeEnchantment(Enchantment enchantment) {
        config.getSection("enchantments").remove("enchantment." + enchantment.getName());
    }

    public boolean hasEnchantment(Enchantment enchantment) {
        return config.getSection("enchantments").getKeys().contains("enchantment." + enchantment.getName());
    }

    public int getLevel(Enchantment enchantment) {
        return config.getSection("enchantments").getInt("enchantment." + enchantment.getName());
    }
}
