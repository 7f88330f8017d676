// Stand-in for Bukkit's YamlConfiguration: a configuration read as YAML (snakeyaml; anchors, merges and quoted keys load).
package org.bukkit.configuration.file;

import java.io.File;
import java.util.Map;
import java.util.logging.Level;
import org.bukkit.Bukkit;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    @Override
    public void loadFromString(String contents) {
        LoaderOptions options = new LoaderOptions();
        options.setMaxAliasesForCollections(Integer.MAX_VALUE);
        Object data = new Yaml(options).load(contents);
        map.clear();
        if (data instanceof Map<?, ?> m) m.forEach((k, v) -> set(String.valueOf(k), v));
        else if (data != null) throw new IllegalArgumentException("Top level is not a Map.");
    }

    /** The file's configuration; empty (with the error logged) when it is missing or unreadable. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.exists()) config.load(file);
        } catch (Exception e) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, e);
        }
        return config;
    }
}
