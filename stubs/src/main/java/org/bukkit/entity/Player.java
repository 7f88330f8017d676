// Stand-in for Bukkit's Player: a human who is a command sender; what the player is shown (chat, action bar, sounds) is kept in lists for the console and tests.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
    /** Stand-in only: chat lines, action-bar texts and sounds this player got, oldest first; the reader clears them. */
    public final List<String> messages = new ArrayList<>(), actionBars = new ArrayList<>(), sounds = new ArrayList<>();
    /** Stand-in only: permission nodes granted to this player. */
    public final Set<String> permissions = new HashSet<>();
    private final Set<UUID> hidden = new HashSet<>();
    private final Spigot spigot = new Spigot();
    private boolean op, online = true;
    private int foodLevel = 20;

    /** A player at the world's spawn, with the offline-mode id of the name. */
    public Player(String name, World world) {
        super(EntityType.PLAYER, world.getSpawnLocation(), UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    @Override
    public void sendMessage(String message) { messages.add(message); }

    @Override
    public boolean isOp() { return op; }

    public void setOp(boolean op) { this.op = op; }

    /**
     * Granted nodes, else the default a loaded plugin.yml gives the node (true, false, op, not op),
     * else op only, as for any undeclared permission.
     */
    @Override
    public boolean hasPermission(String node) {
        if (permissions.contains(node)) return true;
        Object def = "op";
        if (Bukkit.getServer() != null)
            for (Plugin p : Bukkit.getPluginManager().getPlugins()) {
                Map<String, Object> perm = p.getDescription().getPermissions().get(node);
                if (perm != null && perm.get("default") != null) def = perm.get("default");
            }
        String d = String.valueOf(def).toLowerCase();
        return d.equals("true") || (d.equals("op") ? op : d.matches("not ?op|!op") && !op);
    }

    @Override
    public boolean isOnline() { return online; }

    /** Stand-in only: the server marks a quitting player offline (leaving the world) or a rejoining one online. */
    public void setOnline(boolean online) {
        if (this.online && !online) getWorld().entities.remove(this);
        else if (!this.online && online) getWorld().entities.add(this);
        this.online = online;
    }

    @Override
    public Player getPlayer() { return online ? this : null; }

    public boolean performCommand(String command) { return Bukkit.dispatchCommand(this, command); }

    public void hidePlayer(Plugin plugin, Player player) {
        if (player != this) hidden.add(player.getUniqueId());
    }

    public void showPlayer(Plugin plugin, Player player) { hidden.remove(player.getUniqueId()); }

    public boolean canSee(Player player) { return !hidden.contains(player.getUniqueId()); }

    /** Nothing to resend: the stand-in's inventories are what the player sees. */
    public void updateInventory() {
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound + " at " + location); }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int level) { foodLevel = level; }

    public Spigot spigot() { return spigot; }

    /** Spigot's extra chat calls: the components' text, the action bar kept apart. */
    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            (position == ChatMessageType.ACTION_BAR ? actionBars : messages).add(BaseComponent.toPlainText(components));
        }
    }
}
