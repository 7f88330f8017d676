/*
 * Bukkit plugin entry point that wires the enchantment plugin together at startup. onLoad runs
 * Bootstrap.init; onEnable then requires Essentials, fills the kit pools from config.yml through
 * the shared PluginContext, and registers the enchant listeners, the commands and the general
 * listeners, in that order. The Vault economy lookup comes last, so a failure there disables the
 * plugin after everything else is already set up. The static instance and economy fields let other
 * classes reach the plugin and its economy through getInstance and getEconomy.
 */
package Enchantment2.core;

import Enchantment2.core.items.EnchantmentListener;

import app.EnchantMenu;
import app.enchant.EnchantableItem;
import app.forge.EnchantProcListener;
import app.forge.ForgeListener;
import app.forge.MenuListener;
import app.forge.UpgradeDupeListener;

import com.earth2me.essentials.Essentials;

import commands.ItemCommand;
import commands.KitCommand;
import commands.TradeInCommand;

import addon.effects.HasteOnHitListener;
import addon.listener.LifeStealListener;
import combat.effects.ArrowSlowListener;
import events.skills.LastStandRegenerationListener;
import extension.listeners.HeavyHandListener;
import features.listeners.DisarmListener;
import listeners.combat.SnareSlowListener;
import listeners.enchantment.HeadHunterListener;
import listeners.enchants.CriticalHitListener;
import listeners.enchants.DisarmorListener;
import listeners.enchants.SpectralGlowListener;
import listeners.items.FireballListener;
import listeners.rules.BlindOnHitListener;
import plugin.combat.DamageListener;
import plugin.core.ArrowAbsorptionListener;
import plugin.custom.DamageByEntityListener;
import plugin.listener.ArrowSnareListener;
import plugin.listener.ArrowWeaknessListener;
import plugin.listeners.BerserkListener;
import plugin.listeners.BowPierceListener;
import plugin.listeners.LevitationHitListener;
import plugin.listeners.RegenOnLowHealthListener;
import plugin.listeners.TankDamageListener;
import plugin.listeners.WitherHitListener;
import plugin.listeners.WolfPackListener;
import plugin.main.LowHealthListener;
import plugin.main.SaturationArrowListener;
import plugin.skills.PickpocketListener;
import torriren.enchants.SlowOnHitListener;

import enchant.pitforge.PitforgeItem;

import events.InventoryListener;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import listeners.core.PlayerHideListener;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import util.Bootstrap;

public final class Enchantments extends JavaPlugin {

    private static final Logger LOGGER = Logger.getLogger("Minecraft");
    /**
     * Assigned only in setupEconomy; it stays null before onEnable reaches that step, and also
     * when Vault or an Economy provider is absent.
     */
    private static Economy economy = null;
    /**
     * Set first in onEnable, so getInstance returns null during onLoad and before enabling.
     */
    private static Enchantments instance;
    public boolean vaultEnabled;
    /**
     * Built during construction around this plugin; it serves the config.yml read in onEnable and
     * is what getContext, getConfigManager and getFileManager all return.
     */
    PluginContext context = new PluginContext(this);
    EnchantMenu enchantsCommand = new EnchantMenu();
    /**
     * Null until registerCommands runs, so getItemCommand returns null before then or when
     * onEnable stops early.
     */
    ItemCommand itemCommand;
    private ArrayList enchantList;
    private String prefix;
    private ArrayList disabledList;
    private Essentials essentials;
    /**
     * The kit pools of /givekit random and archer, filled in onEnable from config.yml kits.*.
     */
    public List<PitforgeItem> weapons, archerPrimary, archerSecondary;
    /**
     * Armour pools keep the raw config strings, while the weapon and archer pools are turned into
     * items by kitItems.
     */
    public List<String> helmetNames, chestplateNames, leggingNames, bootNames;

    {
        enchantList = new ArrayList();
        disabledList = new ArrayList();
    }

    /**
     * Returns null until setupEconomy succeeds, so callers must allow for a missing economy.
     */
    public static Economy getEconomy() {
        return economy;
    }

    public static Enchantments getInstance() {
        return instance;
    }

    /**
     * Called by Bukkit before onEnable, so Bootstrap.init finishes before any config is read or
     * any listener is registered.
     */
    public void onLoad() {
        Bootstrap.init();
    }

    public void onEnable() {
        instance = this;
        // Checked before anything else; the return after disablePlugin skips config loading and
        // all registration, leaving essentials and the kit pools null.
        if (Bukkit.getPluginManager().getPlugin("Essentials") == null) {
            Bukkit.getConsoleSender().sendMessage("Shutting Down. Essentials is missing");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        essentials = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
        // Each pool reads one list key; Bukkit's getStringList gives an empty list for a missing
        // key. For example, kits.random.weapons: [a, b] yields two items in weapons, in config
        // order.
        FileConfiguration kits = context.getConfig("config.yml");
        weapons = kitItems(kits.getStringList("kits.random.weapons"));
        helmetNames = kits.getStringList("kits.random.helmets");
        chestplateNames = kits.getStringList("kits.random.chestplates");
        leggingNames = kits.getStringList("kits.random.leggings");
        bootNames = kits.getStringList("kits.random.boots");
        archerPrimary = kitItems(kits.getStringList("kits.archer.primary"));
        archerSecondary = kitItems(kits.getStringList("kits.archer.secondary"));
        // The kit pools are filled before this call, so commands and listeners created from here
        // on find them populated.
        registerEnchantListeners(Bukkit.getPluginManager());
        registerCommands();
        registerListeners(Bukkit.getPluginManager());
        // On failure the earlier registrations have already run; onDisable is what logs the
        // shutdown.
        if (!setupEconomy()) {
            LOGGER.severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

    }

    /**
     * Each name passed to getCommand must be declared in plugin.yml, since Bukkit's getCommand
     * returns null for an undeclared command and setExecutor would then throw.
     */
    private void registerCommands() {

        itemCommand = new ItemCommand(this);
        getCommand("item").setExecutor(itemCommand);
        getCommand("enchants").setExecutor(enchantsCommand);
        getCommand("kit").setExecutor(new KitCommand());
        // The fully qualified app.KitCommand is a different class from the imported
        // commands.KitCommand behind "kit"; only this one receives the plugin, whose public kit
        // pools are already filled.
        getCommand("givekit").setExecutor(new app.KitCommand(this));
        getCommand("tradein").setExecutor(new TradeInCommand());
        
    }

    private void registerListeners(PluginManager manager) {

        manager.registerEvents(new EnchantmentListener(), this);
        manager.registerEvents(new PlayerHideListener(this), this);
        manager.registerEvents(new EnchantProcListener(), this);
        manager.registerEvents(new MenuListener(this), this);
        manager.registerEvents(new UpgradeDupeListener(), this);
        manager.registerEvents(new ForgeListener(), this);
        manager.registerEvents(new InventoryListener(), this);

    }

    /**
     * Each listener is a fresh instance registered with this plugin as owner; none of them is
     * handed the plugin.
     */
    private void registerEnchantListeners(PluginManager manager) {

        manager.registerEvents(new HeavyHandListener(), this);
        manager.registerEvents(new CriticalHitListener(), this);
        manager.registerEvents(new BowPierceListener(), this);
        manager.registerEvents(new DisarmListener(), this);
        manager.registerEvents(new DisarmorListener(), this);
        manager.registerEvents(new SnareSlowListener(), this);
        manager.registerEvents(new SlowOnHitListener(), this);
        manager.registerEvents(new BlindOnHitListener(), this);
        manager.registerEvents(new SpectralGlowListener(), this);
        manager.registerEvents(new WitherHitListener(), this);
        manager.registerEvents(new LevitationHitListener(), this);
        manager.registerEvents(new BerserkListener(), this);
        manager.registerEvents(new WolfPackListener(), this);
        manager.registerEvents(new LifeStealListener(), this);
        manager.registerEvents(new PickpocketListener(), this);
        manager.registerEvents(new DamageListener(), this);
        manager.registerEvents(new HeadHunterListener(), this);
        manager.registerEvents(new FireballListener(), this);
        manager.registerEvents(new HasteOnHitListener(), this);
        manager.registerEvents(new ArrowSlowListener(), this);
        // Written out in full because it shares its simple name with the imported
        // combat.effects.ArrowSlowListener registered on the line above.
        manager.registerEvents(new plugin.listeners.ArrowSlowListener(), this);
        manager.registerEvents(new ArrowSnareListener(), this);
        manager.registerEvents(new ArrowWeaknessListener(), this);
        manager.registerEvents(new ArrowAbsorptionListener(), this);
        manager.registerEvents(new TankDamageListener(), this);
        manager.registerEvents(new DamageByEntityListener(), this);
        manager.registerEvents(new RegenOnLowHealthListener(), this);
        manager.registerEvents(new LastStandRegenerationListener(), this);
        manager.registerEvents(new LowHealthListener(), this);
        manager.registerEvents(new SaturationArrowListener(), this);

    }

    /**
     * Also runs when onEnable disables the plugin, so this log line appears after the Essentials
     * or Vault failure messages.
     */
    public void onDisable() {

        LOGGER.info(String.format("[%s] Disabled Version %s", getDescription().getName(), getDescription().getVersion()));

    }

    /**
     * Returns false in three cases: Vault is not loaded, no Economy service is registered, or the
     * registration yields a null provider.
     */
    private boolean setupEconomy() {

        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        // The provider is held as a raw type, so getProvider needs the cast to Economy below.
        RegisteredServiceProvider rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        economy = (Economy) rsp.getProvider();
        return economy != null;
    }

    private void noop() {}

    /**
     * Each id becomes one EnchantableItem built with true and 1; the result keeps input order and
     * is empty when the config list is empty.
     */
    private List<PitforgeItem> kitItems(List<String> ids) {
        List<PitforgeItem> items = new ArrayList<>();
        for (String id : ids) {
            items.add(new EnchantableItem(true, 1, id));
        }
        return items;
    }

    /**
     * Returns the field itself, so callers read and change the same list the plugin holds.
     */
    public ArrayList getEnchantList() {
        return enchantList;
    }

    public String getPrefix() {
        return prefix;
    }

    public PluginContext getContext() {
        return context;
    }

    /**
     * Both this and getFileManager below are alternate names that return the same context object.
     */
    public PluginContext getConfigManager() { return getContext(); }

    public PluginContext getFileManager() { return getContext(); }

    public ArrayList getDisabledList() {
        return disabledList;
    }

    public EnchantMenu getEnchantsCommand() {
        return enchantsCommand;
    }

    /**
     * Alternate name for getEnchantsCommand, returning the same menu that executes "enchants".
     */
    public EnchantMenu getMenu() { return getEnchantsCommand(); }

    /**
     * Null if onEnable stopped because Essentials was missing.
     */
    public Essentials getEssentials()
    {
        return essentials;
    }

    public ItemCommand getItemCommand() {
        return itemCommand;
    }

}
