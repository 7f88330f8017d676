// Stand-in host (no server counterpart): the console of server.jar, one action a line, printing what the server shows; tests use it in-process.
package host;

import de.ninu.plugin.RPGLevels;
import de.ninu.plugin.rpglevels.skills.SkillPlayer;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.milkbowl.vault.economy.Economy;
import net.minecraft.server.v1_14_R1.NBTTagCompound;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_14_R1.CraftServer;
import org.bukkit.craftbukkit.v1_14_R1.inventory.CraftItemStack;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

public class Console {
    private static final String[] SLOT_NAMES = {"boots", "leggings", "chestplate", "helmet", "off hand"};
    private final CraftServer server;
    private final PrintStream out;
    private final Map<Player, Inventory> shownOpen = new HashMap<>();

    /** Starts a server in {@code root} with the Essentials, Vault and RPGLevels stand-ins, printing to {@code out}. */
    public Console(File root, PrintStream out) {
        this.out = out;
        server = new CraftServer(root, out);
        server.loadStandardPlugins();
        flush();
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new File("."), System.out);
        console.load(java.util.Arrays.stream(args).map(File::new).toArray(File[]::new));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line.trim());
            if (!console.exec(line)) return;
        }
        console.exec("stop");
    }

    public CraftServer server() { return server; }

    /** Loads plug-in jars or class folders (e.g. target/classes) by their plugin.yml. */
    public List<Plugin> load(File... sources) {
        List<Plugin> loaded = server.loadPlugins(sources);
        flush();
        return loaded;
    }

    /** The online player of this name; fails when there is none. */
    public Player player(String name) {
        Player p = server.getPlayerExact(name);
        if (p == null) throw new IllegalArgumentException("no player " + name + " online");
        return p;
    }

    /** Runs one console action and prints what it showed; false after "stop". */
    public boolean exec(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            if (a[0].startsWith("/")) {
                server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
            } else if (a.length > 1 && a[1].startsWith("/")) {
                player(a[0]).performCommand(line.trim().substring(line.indexOf('/') + 1));
            } else switch (a[0]) {
                case "join" -> server.join(a[1]);
                case "quit" -> server.quit(a[1]);
                case "op" -> player(a[1]).setOp(true);
                case "perm" -> player(a[1]).permissions.add(a[2]);
                case "give" -> give(player(a[1]), a);
                case "hold" -> player(a[1]).getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
                case "equip" -> equip(player(a[1]).getInventory(), Integer.parseInt(a[2]));
                case "click" -> click(player(a[1]), Integer.parseInt(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : -1);
                case "close" -> player(a[1]).closeInventory();
                case "hit" -> attack(player(a[1]), victim(a[2]), Double.parseDouble(a[3]), false);
                case "shoot" -> attack(player(a[1]), victim(a[2]), Double.parseDouble(a[3]), true);
                case "kill" -> attack(player(a[1]), victim(a[2]), -1, false);
                case "use" -> call(new PlayerInteractEvent(player(a[1]), Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND));
                case "place" -> place(player(a[1]));
                case "money" -> {
                    Economy economy = server.getServicesManager().load(Economy.class);
                    Player p = player(a[1]);
                    economy.withdrawPlayer(p, economy.getBalance(p));
                    economy.depositPlayer(p, Double.parseDouble(a[2]));
                }
                case "level" -> RPGLevels.INSTANCE.getSkillPlayerManager().get(player(a[1])).setLevel(Integer.parseInt(a[2]));
                case "health" -> player(a[1]).setHealth(Double.parseDouble(a[2]));
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) server.tick();
                }
                case "show" -> show(player(a[1]));
                case "stop" -> {
                    server.shutdown();
                    flush();
                    return false;
                }
                default -> out.println("unknown action: " + line);
            }
        } catch (RuntimeException e) {
            out.println("error: " + e);
        }
        flush();
        return true;
    }

    private <T extends Event> T call(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    /** give NAME MATERIAL [amount] [compound.key=int | key=int ...]: the ints are written into the item's NBT. */
    private void give(Player p, String[] a) {
        ItemStack item = new ItemStack(Material.valueOf(a[2].toUpperCase()), a.length > 3 && !a[3].contains("=") ? Integer.parseInt(a[3]) : 1);
        net.minecraft.server.v1_14_R1.ItemStack nms = CraftItemStack.asNMSCopy(item);
        for (int i = 3; i < a.length; i++) {
            if (!a[i].contains("=")) continue;
            String key = a[i].substring(0, a[i].indexOf('=')), compound = key.contains(".") ? key.substring(0, key.indexOf('.')) : null;
            int value = Integer.parseInt(a[i].substring(a[i].indexOf('=') + 1));
            NBTTagCompound tag = nms.getOrCreateTag();
            if (compound == null) tag.setInt(key, value);
            else {
                NBTTagCompound sub = tag.getCompound(compound);
                sub.setInt(key.substring(compound.length() + 1), value);
                tag.set(compound, sub);
            }
        }
        p.getInventory().addItem(CraftItemStack.asBukkitCopy(nms)).values().forEach(left -> out.println("[" + p.getName() + "] inventory full, lost " + left));
    }

    /** Swaps the slot with the armour slot its material fits (helmet, chestplate, leggings, boots), else with the off hand. */
    private void equip(PlayerInventory inv, int slot) {
        ItemStack item = inv.getItem(slot);
        String type = item == null ? "" : item.getType().name();
        int target = type.endsWith("_BOOTS") ? 36 : type.endsWith("_LEGGINGS") ? 37 : type.endsWith("_CHESTPLATE") ? 38
                : type.endsWith("_HELMET") || type.endsWith("_HEAD") || type.endsWith("SKULL") ? 39 : 40;
        ItemStack old = inv.getItem(target);
        inv.setItem(target, item);
        inv.setItem(slot, old);
    }

    /** Clicks a raw slot of the open view, with the stack of inventory slot cursorSlot (if any) on the cursor; a leftover cursor goes back. */
    private void click(Player p, int rawSlot, int cursorSlot) {
        PlayerInventory inv = p.getInventory();
        if (cursorSlot >= 0) {
            p.setItemOnCursor(inv.getItem(cursorSlot));
            inv.setItem(cursorSlot, null);
        }
        InventoryView view = p.getOpenInventory();
        if (call(new InventoryClickEvent(view, rawSlot)).isCancelled()) out.println("[" + p.getName() + "] click cancelled");
        else if (view.getInventory(rawSlot) != null) { // as in the game, the cursor and the clicked slot swap
            ItemStack held = p.getItemOnCursor();
            p.setItemOnCursor(view.getItem(rawSlot));
            view.setItem(rawSlot, held);
        }
        ItemStack cursor = p.getItemOnCursor();
        if (cursor.getType() != Material.AIR && cursor.getAmount() > 0) {
            if (cursorSlot >= 0 && inv.getItem(cursorSlot) == null) inv.setItem(cursorSlot, cursor);
            else inv.addItem(cursor);
        }
        p.setItemOnCursor(null);
    }

    /** A player of this name, else an entity of the world named so, else a new zombie given that name. */
    private LivingEntity victim(String name) {
        Player p = server.getPlayerExact(name);
        if (p != null) return p;
        World world = server.getWorlds().get(0);
        for (Entity e : world.getEntities()) if (e instanceof LivingEntity l && e.getName().equals(name)) return l;
        Zombie z = world.spawn(world.getSpawnLocation(), Zombie.class);
        z.setCustomName(name);
        return z;
    }

    /** Fires the damage event (after the bow event for a shot, with the arrow as damager) and applies its final damage; -1: the victim's health. */
    private void attack(Player attacker, LivingEntity victim, double damage, boolean shot) {
        if (damage < 0) damage = victim.getHealth();
        Entity damager = attacker;
        if (shot) {
            ItemStack bow = attacker.getInventory().getItemInMainHand();
            if (bow.getType() != Material.BOW) bow = attacker.getInventory().getItemInOffHand();
            Arrow arrow = attacker.launchProjectile(Arrow.class);
            if (call(new EntityShootBowEvent(attacker, bow)).isCancelled()) {
                arrow.remove();
                out.println("[" + attacker.getName() + "] shot cancelled");
                return;
            }
            damager = arrow;
        }
        EntityDamageByEntityEvent e = call(new EntityDamageByEntityEvent(damager, victim, damage));
        if (e.isCancelled()) out.println("[" + victim.getName() + "] damage cancelled");
        else victim.damage(Math.max(0, e.getFinalDamage()), damager);
        if (shot) damager.remove();
    }

    /** Places the held item's block beside the player; unless cancelled, one item is used up. */
    private void place(Player p) {
        ItemStack item = p.getInventory().getItemInMainHand();
        Block block = p.getWorld().getBlockAt(p.getLocation().add(1, 0, 0));
        if (call(new BlockPlaceEvent(item)).isCancelled()) {
            out.println("[" + p.getName() + "] place cancelled");
            return;
        }
        block.setType(item.getType());
        item.setAmount(item.getAmount() - 1);
        out.println("[" + p.getName() + "] placed " + item.getType() + " at " + block.getLocation());
    }

    private void show(Player p) {
        String n = "[" + p.getName() + "] ";
        Economy economy = server.getServicesManager().load(Economy.class);
        SkillPlayer s = RPGLevels.INSTANCE.getSkillPlayerManager().get(p);
        out.println(n + "health " + p.getHealth() + "/" + p.getMaxHealth() + ", food " + p.getFoodLevel() + ", held slot " + p.getInventory().getHeldItemSlot()
                + ", balance " + (economy == null ? "-" : economy.getBalance(p)) + ", level " + (s == null ? "-" : s.getLevel()) + (p.isOp() ? ", op" : ""));
        for (int i = 0; i < p.getInventory().getSize(); i++)
            if (p.getInventory().getItem(i) != null) out.println(n + (i < 36 ? "slot " + i : SLOT_NAMES[i - 36]) + ": " + p.getInventory().getItem(i));
        p.getActivePotionEffects().forEach(e -> out.println(n + "effect: " + e));
        Inventory top = p.getOpenInventory().getTopInventory();
        if (!isOwn(top)) {
            out.println(n + "open: " + top.getTitle() + " (" + top.getSize() + ")");
            for (int i = 0; i < top.getSize(); i++) if (top.getItem(i) != null) out.println(n + "  " + i + ": " + top.getItem(i));
        }
    }

    /** True for the player's own crafting slots, shown when no other inventory is open. */
    private static boolean isOwn(Inventory top) { return top.getSize() == 5 && "Crafting".equals(top.getTitle()); }

    /** Prints and clears what players were shown and what happened in the worlds since the last action. */
    private void flush() {
        for (Player p : server.getOnlinePlayers()) {
            String n = "[" + p.getName() + "] ";
            print(n + "chat: ", p.messages);
            print(n + "action bar: ", p.actionBars);
            print(n + "sound: ", p.sounds);
            Inventory top = p.getOpenInventory().getTopInventory();
            Inventory before = shownOpen.put(p, top);
            if (top != before && !isOwn(top)) out.println(n + "opened: " + top.getTitle() + " (" + top.getSize() + ")");
            else if (top != before && before != null) out.println(n + "closed: " + before.getTitle());
        }
        for (World w : server.getWorlds()) print("[" + w.getName() + "] ", w.events);
        out.flush();
    }

    private void print(String prefix, List<String> lines) {
        lines.forEach(l -> out.println(prefix + l));
        lines.clear();
    }
}
