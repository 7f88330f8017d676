// Stand-in for Bukkit's PluginDescriptionFile: a plug-in's plugin.yml (name, version, main, depend, softdepend, commands, permissions).
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final String name, version, main;
    private final List<String> depend, softDepend;
    private final Map<String, Map<String, Object>> commands, permissions;

    public PluginDescriptionFile(InputStream stream) {
        this(new InputStreamReader(stream, StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(Reader reader) {
        Map<String, Object> map = new Yaml().load(reader);
        // A missing name or main class throws IllegalArgumentException here, while Bukkit throws
        // its checked InvalidDescriptionException.
        if (map == null || map.get("name") == null || map.get("main") == null)
            throw new IllegalArgumentException("plugin.yml needs a name and a main class");
        // The name is taken as written; Bukkit also rejects names with characters other than
        // letters, digits, space, underscore, dot and dash.
        name = String.valueOf(map.get("name"));
        // A missing version gives an empty string here, while Bukkit rejects a plugin.yml that
        // defines no version.
        version = String.valueOf(map.getOrDefault("version", ""));
        main = String.valueOf(map.get("main"));
        depend = strings(map.get("depend"));
        softDepend = strings(map.get("softdepend"));
        commands = sections(map.get("commands"));
        permissions = sections(map.get("permissions"));
    }

    private static List<String> strings(Object o) {
        List<String> list = new ArrayList<>();
        if (o instanceof List) for (Object e : (List<?>) o) list.add(String.valueOf(e));
        else if (o != null) list.add(String.valueOf(o));
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> sections(Object o) {
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        if (o instanceof Map)
            ((Map<Object, Object>) o).forEach((k, v) -> result.put(String.valueOf(k),
                    v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>()));
        return result;
    }

    public String getName() { return name; }

    public String getVersion() { return version; }

    public String getMain() { return main; }

    public String getFullName() { return name + " v" + version; }

    public List<String> getDepend() { return depend; }

    public List<String> getSoftDepend() { return softDepend; }

    /** Command name to its keys (usage, permission, aliases, description ...). */
    public Map<String, Map<String, Object>> getCommands() { return commands; }

    /** Permission node to its keys (default: true/false/op/not op ...). */
    public Map<String, Map<String, Object>> getPermissions() { return permissions; }
}
