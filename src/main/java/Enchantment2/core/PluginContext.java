package Enchantment2.core;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's data files: each is saved from the jar when it is absent, then loaded once and kept.
 */
public class PluginContext {

    private final Enchantments plugin;
    private final Map<String, FileConfiguration> configs = new HashMap<>();

    public PluginContext(Enchantments plugin) {
        this.plugin = plugin;
    }

    public FileConfiguration getConfig(String name) {
        return configs.computeIfAbsent(name, key -> {
            File file = new File(plugin.getDataFolder(), key);
            if (!file.exists()) {
                plugin.saveResource(key, false);
            }
            return YamlConfiguration.loadConfiguration(file);
        });
    }
}
