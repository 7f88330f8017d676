// Stand-in for Bukkit's JavaPlugin: a plug-in's main class; the server sets its description, data folder and resources, then calls onLoad/onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private URLClassLoader resources;
    private Logger logger;
    private boolean enabled;

    /**
     * Does nothing here; Bukkit's constructor throws unless the class was loaded by its plug-in
     * class loader.
     */
    public JavaPlugin() {
    }

    /** Stand-in only: called by the server before onLoad; {@code source} is the jar or classes folder (null: none). */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder, File source) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        try {
            resources = new URLClassLoader(source == null ? new URL[0] : new URL[]{source.toURI().toURL()}, null);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        String prefix = "[" + description.getName() + "] ";
        logger = new Logger(description.getName(), null) {
            @Override
            public void log(LogRecord record) {
                record.setMessage(prefix + record.getMessage());
                super.log(record);
            }
        };
        logger.setParent(Bukkit.getLogger());
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public final boolean isEnabled() { return enabled; }

    public final PluginDescriptionFile getDescription() { return description; }

    public final String getName() { return description.getName(); }

    public final File getDataFolder() { return dataFolder; }

    public final Server getServer() { return server; }

    public Logger getLogger() { return logger; }

    public void onLoad() {}

    public void onEnable() {}

    public void onDisable() {}

    /** The command declared in plugin.yml under this name, or null. */
    public PluginCommand getCommand(String name) {
        // Only the "plugin:name" form is looked up; Bukkit first tries the plain lower-cased name
        // and falls back to the prefixed one.
        PluginCommand command = server.getPluginCommand(description.getName().toLowerCase() + ":" + name.toLowerCase());
        return command != null && command.getPlugin() == this ? command : null;
    }

    /** The default executor of this plug-in's commands: it handles nothing, so the usage is shown. */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public InputStream getResource(String name) {
        try {
            URL url = resources.findResource(name);
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    public void saveResource(String name, boolean replace) {
        File target = new File(dataFolder, name);
        try (InputStream in = getResource(name)) {
            if (in == null) throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
            if (target.exists() && !replace) {
                logger.warning("Could not save " + target.getName() + " to " + target + " because " + target.getName() + " already exists.");
                return;
            }
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save " + target.getName() + " to " + target, e);
        }
    }

    /** The loaded plug-in whose main class is {@code type}. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        for (Plugin p : Bukkit.getPluginManager().getPlugins())
            if (p.getClass() == type) return type.cast(p);
        throw new IllegalArgumentException(type + " is not the main class of a loaded plugin");
    }

    @Override
    public String toString() { return description.getFullName(); }
}
