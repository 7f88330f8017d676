// Stand-in for Bukkit's ConfigurationSection (with MemorySection's work): nested keys read and written by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike Bukkit, where ConfigurationSection is an interface that MemorySection implements, this
 * stub is one concrete class with no default values or options.
 */
public class ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final String path;

    public ConfigurationSection() { path = ""; }

    protected ConfigurationSection(String path) { this.path = path; }

    public Set<String> getKeys(boolean deep) { return getValues(deep).keySet(); }

    /** Keys mapped to values; deep also lists every nested path (a section and its keys). */
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> result = new LinkedHashMap<>();
        map.forEach((k, v) -> {
            result.put(k, v);
            if (deep && v instanceof ConfigurationSection)
                ((ConfigurationSection) v).getValues(true).forEach((k2, v2) -> result.put(k + "." + k2, v2));
        });
        return result;
    }

    public boolean contains(String path) { return get(path) != null; }

    public Object get(String path) { return get(path, null); }

    public Object get(String path, Object def) {
        if (path.isEmpty()) return this;
        Object value = null;
        ConfigurationSection section = this;
        // The separator is always '.', which is Bukkit's default; this stub has no option to
        // change it.
        String[] parts = path.split("\\.");
        for (int i = 0; section != null && i < parts.length; i++) {
            value = section.map.get(parts[i]);
            section = value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
            if (section == null && i < parts.length - 1) value = null;
        }
        return value == null ? def : value;
    }

    /** Sets a value (a Map becomes a section; null removes the key), creating the sections on the way. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            String key = path.substring(0, dot);
            Object child = map.get(key);
            if (!(child instanceof ConfigurationSection)) {
                if (value == null) return;
                child = createSection(key);
            }
            ((ConfigurationSection) child).set(path.substring(dot + 1), value);
        } else if (value == null) {
            map.remove(path);
        } else if (value instanceof Map) {
            ConfigurationSection child = createSection(path);
            ((Map<Object, Object>) value).forEach((k, v) -> child.set(String.valueOf(k), v));
        } else {
            map.put(path, value);
        }
    }

    /** A new empty section under a key of this one (set calls it for each level). */
    private ConfigurationSection createSection(String key) {
        ConfigurationSection child = new ConfigurationSection(path.isEmpty() ? key : path + "." + key);
        map.put(key, child);
        return child;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object v = get(path);
        return v instanceof ConfigurationSection ? (ConfigurationSection) v : null;
    }

    public String getString(String path) { return getString(path, null); }

    public String getString(String path, String def) {
        Object v = get(path);
        return v != null ? v.toString() : def;
    }

    public int getInt(String path, int def) {
        return get(path) instanceof Number n ? n.intValue() : def;
    }

    public long getLong(String path) { return getLong(path, 0); }

    public long getLong(String path, long def) {
        return get(path) instanceof Number n ? n.longValue() : def;
    }

    public List<?> getList(String path) { return getList(path, null); }

    public List<?> getList(String path, List<?> def) {
        return get(path) instanceof List<?> l ? l : def;
    }

    /** The list's strings and numbers/booleans as strings; empty when the path holds no list. */
    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null)
            for (Object o : list)
                if (o instanceof String || o instanceof Number || o instanceof Boolean || o instanceof Character) result.add(String.valueOf(o));
        return result;
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "[path='" + path + "']"; }
}
