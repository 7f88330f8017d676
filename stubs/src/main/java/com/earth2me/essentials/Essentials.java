// Stand-in for the Essentials plug-in: users, kits read from plugins/Essentials/config.yml, and the kit command.
package com.earth2me.essentials;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin implements CommandExecutor {
    /** Kits written when the config is absent: each runs the plug-in's givekit command; delays in seconds, -1 = once only. */
    static final String DEFAULT_CONFIG = "kits:\n"
            + "  new:\n    delay: 86400\n    commands: ['givekit {USERNAME} new']\n"
            + "  redemption:\n    delay: 604800\n    commands: ['givekit {USERNAME} redemption']\n"
            + "  random:\n    delay: 3600\n    commands: ['givekit {USERNAME} random']\n"
            + "  archer:\n    delay: 3600\n    commands: ['givekit {USERNAME} archer']\n";
    private final Map<UUID, User> users = new HashMap<>();
    YamlConfiguration config;

    @Override
    public void onEnable() {
        File file = new File(getDataFolder(), "config.yml");
        try {
            if (!file.exists()) {
                getDataFolder().mkdirs();
                Files.writeString(file.toPath(), DEFAULT_CONFIG);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        config = YamlConfiguration.loadConfiguration(file);
        getCommand("kit").setExecutor(this);
    }

    public User getUser(Player player) {
        return users.computeIfAbsent(player.getUniqueId(), id -> new User(player));
    }

    /** /kit NAME: gives the kit when the player may have it and its cooldown is over (bypass permission skips the cooldown). */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Like Essentials, it yields a plain label that another enabled plug-in also declares.
        for (Plugin other : getServer().getPluginManager().getPlugins())
            if (other != this && other.isEnabled() && label.indexOf(':') < 0 && ((JavaPlugin) other).getCommand(label) != null)
                return getServer().dispatchCommand(sender, other.getName().toLowerCase() + ":" + label + " " + String.join(" ", args));
        if (args.length != 1) return false;
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can receive kits.");
            return true;
        }
        Player player = (Player) sender;
        String name = args[0].toLowerCase();
        Kit kit;
        try {
            kit = new Kit(name, this);
        } catch (Exception e) {
            player.sendMessage("§c" + e.getMessage());
            return true;
        }
        User user = getUser(player);
        if (!player.hasPermission("essentials.kits." + name)) {
            player.sendMessage("§cYou do not have permission for kit " + name + ".");
        } else if (kit.getNextUse(user) != 0 && !player.hasPermission("essentials.kits.bypass")) {
            player.sendMessage("§cKit " + name + " is not available yet.");
        } else {
            kit.give(user);
            player.sendMessage("§6Received kit §c" + name + "§6.");
        }
        return true;
    }
}
