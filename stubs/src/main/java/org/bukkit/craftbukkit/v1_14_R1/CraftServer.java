// Stand-in for CraftBukkit's CraftServer: the one Server; holds the world, players, plug-ins, commands, services and the ticking scheduler.
package org.bukkit.craftbukkit.v1_14_R1;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Unlike CraftBukkit's server, this stub runs no game loop: players come and go, time passes and
 * plug-ins stop only through its own join, quit, tick and shutdown calls.
 */
public class CraftServer implements Server {
    /** The stand-in plug-ins' plugin.yml texts. */
    private static final String[] STANDARD_PLUGINS = {
        "name: Essentials\nversion: 2.17\nmain: com.earth2me.essentials.Essentials\ncommands:\n  kit:\n    usage: /<command> <kitname>\n    aliases: [kits]\n",
        "name: Vault\nversion: 1.7\nmain: net.milkbowl.vault.Vault\n",
        "name: RPGLevels\nversion: 1.0\nmain: de.ninu.plugin.RPGLevels\n"};
    private final File root;
    private final PrintStream out;
    private final Logger logger = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Player> online = new ArrayList<>();
    private final List<World> worlds = new ArrayList<>(List.of(new World("world")));
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) { out.println("[console] " + message); }

        public String getName() { return "CONSOLE"; }

        public boolean isOp() { return true; }

        public boolean hasPermission(String node) { return true; }
    };

    public CraftServer(File root) { this(root, System.out); }

    /** A server in the folder {@code root} (plug-ins in root/plugins) printing its console to {@code out}; it becomes Bukkit's server. */
    public CraftServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        logger.setUseParentHandlers(false);
        for (Handler h : logger.getHandlers()) logger.removeHandler(h);
        Handler handler = new Handler() {
            public void publish(LogRecord r) { if (isLoggable(r)) out.print(getFormatter().format(r)); }

            public void flush() { out.flush(); }

            public void close() {}
        };
        handler.setFormatter(new Formatter() {
            public String format(LogRecord r) {
                StringWriter trace = new StringWriter();
                if (r.getThrown() != null) r.getThrown().printStackTrace(new PrintWriter(trace));
                return "[" + r.getLevel() + "] " + formatMessage(r) + System.lineSeparator() + trace;
            }
        });
        logger.addHandler(handler);
        Bukkit.setServer(this);
    }

    /**
     * A fixed string in this stub, whereas CraftBukkit builds it from its own build and the game
     * version.
     */
    public String getVersion() { return "Stand-in (MC: 1.14.4)"; }

    public Logger getLogger() { return logger; }

    public PluginManager getPluginManager() { return pluginManager; }

    public ServicesManager getServicesManager() { return servicesManager; }

    public BukkitScheduler getScheduler() { return scheduler; }

    public ConsoleCommandSender getConsoleSender() { return console; }

    /** Loads and enables the Essentials, Vault and RPGLevels stand-ins. */
    public List<Plugin> loadStandardPlugins() {
        Map<PluginDescriptionFile, File> batch = new LinkedHashMap<>();
        for (String yml : STANDARD_PLUGINS) batch.put(new PluginDescriptionFile(new StringReader(yml)), null);
        return load(batch);
    }

    /** Loads plug-in jars or class folders by their plugin.yml: onLoad in depend order, then onEnable. */
    public List<Plugin> loadPlugins(File... sources) {
        Map<PluginDescriptionFile, File> batch = new LinkedHashMap<>();
        for (File f : sources) {
            try (JarFile jar = f.isDirectory() ? null : new JarFile(f);
                 InputStream in = jar == null ? new java.io.FileInputStream(new File(f, "plugin.yml")) : jar.getInputStream(jar.getEntry("plugin.yml"))) {
                batch.put(new PluginDescriptionFile(in), f);
            } catch (Exception e) {
                logger.log(Level.SEVERE, "Could not load '" + f + "': no valid plugin.yml", e);
            }
        }
        return load(batch);
    }

    private List<Plugin> load(Map<PluginDescriptionFile, File> batch) {
        List<Plugin> loaded = new ArrayList<>();
        Map<String, PluginDescriptionFile> pending = new LinkedHashMap<>();
        batch.keySet().forEach(d -> pending.put(d.getName(), d));
        for (boolean progress = true; progress && !pending.isEmpty(); ) {
            progress = false;
            for (PluginDescriptionFile d : new ArrayList<>(pending.values())) {
                String missing = null;
                boolean waiting = false;
                for (String dep : d.getDepend())
                    if (pending.containsKey(dep)) waiting = true;
                    else if (pluginManager.getPlugin(dep) == null) missing = dep;
                for (String dep : d.getSoftDepend()) waiting |= pending.containsKey(dep);
                if (missing == null && waiting) continue;
                pending.remove(d.getName());
                progress = true;
                if (missing != null) logger.severe("Could not load '" + d.getName() + "': Unknown dependency " + missing);
                else if (pluginManager.getPlugin(d.getName()) != null) logger.severe("Ambiguous plugin name '" + d.getName() + "'");
                else {
                    Plugin p = instantiate(d, batch.get(d));
                    if (p != null) loaded.add(p);
                }
            }
        }
        pending.keySet().forEach(n -> logger.severe("Could not load '" + n + "': circular dependency"));
        // This stub enables every plug-in of the batch right after loading, without the STARTUP
        // and POSTWORLD phases Bukkit uses.
        for (Plugin p : loaded) pluginManager.enablePlugin(p);
        return loaded;
    }

    private Plugin instantiate(PluginDescriptionFile d, File source) {
        try {
            ClassLoader parent = CraftServer.class.getClassLoader();
            // Plug-ins with no source file share this class's loader, and each jar or folder gets
            // a plain URLClassLoader, while Bukkit gives every plug-in its own PluginClassLoader.
            ClassLoader loader = source == null ? parent : new URLClassLoader(new URL[]{source.toURI().toURL()}, parent);
            JavaPlugin p = (JavaPlugin) Class.forName(d.getMain(), true, loader).getDeclaredConstructor().newInstance();
            p.init(this, d, new File(root, "plugins/" + d.getName()), source);
            logger.info("[" + d.getName() + "] Loading " + d.getFullName());
            p.onLoad();
            pluginManager.addPlugin(p);
            d.getCommands().forEach((name, keys) -> register(p, name, keys));
            return p;
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Could not load plugin " + d.getFullName(), t);
            return null;
        }
    }

    private void register(Plugin plugin, String name, Map<String, Object> keys) {
        PluginCommand c = new PluginCommand(name, plugin);
        if (keys.get("usage") != null) c.setUsage(String.valueOf(keys.get("usage")));
        if (keys.get("permission") != null) c.setPermission(String.valueOf(keys.get("permission")));
        if (keys.get("permission-message") != null) c.setPermissionMessage(String.valueOf(keys.get("permission-message")));
        Object aliases = keys.get("aliases");
        List<String> labels = new ArrayList<>(List.of(name));
        if (aliases instanceof List<?> l) l.forEach(a -> labels.add(String.valueOf(a)));
        else if (aliases != null) labels.add(String.valueOf(aliases));
        for (String label : labels) {
            commands.putIfAbsent(label.toLowerCase(), c);
            commands.put(plugin.getName().toLowerCase() + ":" + label.toLowerCase(), c);
        }
    }

    /** The command under this label, or plugin:label. */
    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

    /** Runs "label args" (a leading / is dropped); an unknown label or a disabled plug-in's command answers "Unknown command". */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().replaceFirst("^/", "").split("\\s+");
        PluginCommand c = getPluginCommand(parts[0]);
        // A disabled plug-in's command is answered as unknown here, whereas Bukkit's PluginCommand
        // throws a CommandException for it.
        if (c == null || !c.getPlugin().isEnabled()) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        c.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }

    /**
     * A snapshot in this stub, whereas CraftBukkit returns a live unmodifiable view of the online
     * players.
     */
    public Collection<? extends Player> getOnlinePlayers() { return List.copyOf(online); }

    /** The online player of this name (any case), else the one whose name starts with it (the shortest). */
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) return found;
        for (Player p : online)
            if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || p.getName().length() < found.getName().length())) found = p;
        return found;
    }

    public Player getPlayerExact(String name) {
        for (Player p : online) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** Stand-in only: the player joins (the same object as before if known), firing PlayerJoinEvent. */
    public Player join(String name) {
        Player p = players.get(name.toLowerCase());
        if (p != null && online.contains(p)) return p;
        if (p == null) players.put(name.toLowerCase(), p = new Player(name, worlds.get(0)));
        else p.setOnline(true);
        online.add(p);
        PlayerJoinEvent e = new PlayerJoinEvent(p, "§e" + name + " joined the game");
        pluginManager.callEvent(e);
        if (e.getJoinMessage() != null) broadcastMessage(e.getJoinMessage());
        return p;
    }

    /** Stand-in only: the player closes any open inventory and leaves, firing PlayerQuitEvent. */
    public void quit(String name) {
        Player p = getPlayerExact(name);
        if (p == null) return;
        p.closeInventory();
        PlayerQuitEvent e = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game");
        pluginManager.callEvent(e);
        online.remove(p);
        p.setOnline(false);
        if (e.getQuitMessage() != null) broadcastMessage(e.getQuitMessage());
    }

    /** Sends the message to every online player and the console; returns the number of players. */
    public int broadcastMessage(String message) {
        for (Player p : online) p.sendMessage(message);
        console.sendMessage(message);
        return online.size();
    }

    public List<World> getWorlds() { return new ArrayList<>(worlds); }

    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        if (size % 9 != 0 || size <= 0 || size > 54) throw new IllegalArgumentException("Chest inventory size must be a multiple of 9 up to 54, not " + size);
        return new Inventory(holder, size, title);
    }

    /** Stand-in only: one server tick (scheduled tasks, then the worlds). */
    public void tick() {
        scheduler.tick();
        worlds.forEach(World::tick);
    }

    /** Stand-in only: disables the plug-ins, the last loaded first. */
    public void shutdown() { pluginManager.disablePlugins(); }
}
