package Enchantment2.core;

import Enchantment2.core.listeners.JoinListener;
import Enchantment2.core.listeners.QuitListener;

import com.earth2me.essentials.Essentials;

import commands.EnchantsCommand;
import commands.GiveKitCommand;
import commands.ItemCommand;
import commands.KitCommand;
import commands.TradeInCommand;

import enchants.active.BowListener;
import enchants.active.CombatListener;
import enchants.active.DurabilityListener;
import enchants.active.EffectListener;
import enchants.active.ExpListener;
import enchants.active.ExplosionListener;
import enchants.active.FireListener;
import enchants.active.FishListener;
import enchants.active.HungerListener;
import enchants.active.MiningListener;
import enchants.active.PotionListener;
import enchants.active.RegenListener;
import enchants.active.ShieldListener;
import enchants.active.SpawnListener;
import enchants.active.SwingListener;
import enchants.active.TargetListener;
import enchants.active.ToolListener;

import enchants.passive.ArmorListener;
import enchants.passive.BreakListener;
import enchants.passive.ClickListener;
import enchants.passive.ConsumeListener;
import enchants.passive.CraftListener;
import enchants.passive.DamageListener;
import enchants.passive.DeathListener;
import enchants.passive.DropListener;
import enchants.passive.FallListener;
import enchants.passive.HeldItemListener;
import enchants.passive.HitListener;
import enchants.passive.InteractListener;
import enchants.passive.KillListener;
import enchants.passive.MoveListener;
import enchants.passive.PickupListener;
import enchants.passive.PlaceListener;
import enchants.passive.ProjectileListener;
import enchants.passive.RespawnListener;
import enchants.passive.ShootListener;
import enchants.passive.SneakListener;
import enchants.passive.SprintListener;
import enchants.passive.TeleportListener;

import events.BlockListener;
import events.EntityListener;
import events.InventoryListener;
import events.ItemListener;
import events.PlayerListener;
import events.ServerListener;
import events.WorldListener;

import java.util.ArrayList;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import util.Bootstrap;

/**
 * Plugin entry point that wires up the enchantment listeners and commands and hooks into
 * Essentials and the Vault economy.
 */
public final class Enchantments extends JavaPlugin {

    /**
     * This is the shared "Minecraft" logger rather than the plugin's own logger, so these messages
     * go to the server log without the plugin's logger prefix.
     */
    private static final Logger LOGGER = Logger.getLogger("Minecraft");
    /**
     * Static and null until setupEconomy() finds a Vault provider, so getEconomy() returns null
     * before enable() or when no economy is registered.
     */
    private static Economy economy = null;
    /**
     * Set at the start of enable(); getInstance() returns null before that.
     */
    private static Enchantments instance;
    public boolean vaultEnabled;
    /**
     * Built during field initialisation, before enable() runs, so it gets the plugin object before
     * any Bukkit setup has happened.
     */
    PluginContext context = new PluginContext(this);
    EnchantsCommand enchantsCommand = new EnchantsCommand();
    /**
     * Null until registerCommands() runs. The same object is kept here and set as the executor, so
     * getItemCommand() returns the one that handles /item.
     */
    ItemCommand itemCommand;
    private ArrayList enchantList;
    private String prefix;
    private ArrayList disabledList;
    private Essentials essentials;

    {
        // These lists exist from construction on, so getEnchantList() and getDisabledList() never
        // return null. They hand out the live lists, not copies, so changes made by callers show
        // up here.
        enchantList = new ArrayList();
        disabledList = new ArrayList();
    }

    public static Economy getEconomy() {
        return economy;
    }

    public static Enchantments getInstance() {
        return instance;
    }

    public void load() {
        Bootstrap.init();
    }

    public void enable() {
        instance = this;
        if (Bukkit.getPluginManager().getPlugin("Essentials") == null) {
            Bukkit.getConsoleSender().sendMessage("Shutting Down. Essentials is missing");
            disable();
        }
        essentials = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
        // Enchant listeners are registered before the general ones. Among handlers of the same
        // priority, Bukkit calls them in registration order, so reordering these calls changes
        // which handler sees a shared event first.
        registerEnchantListeners(Bukkit.getPluginManager());
        registerCommands();
        registerListeners(Bukkit.getPluginManager());
        if (!setupEconomy()) {
            LOGGER.severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

    }

    private void registerCommands() {

        itemCommand = new ItemCommand(this);
        // getCommand() returns null for any name not declared in plugin.yml, so each name used
        // here must be declared there.
        getCommand("item").setExecutor(itemCommand);
        getCommand("enchants").setExecutor(enchantsCommand);
        getCommand("kit").setExecutor(new KitCommand());
        getCommand("givekit").setExecutor(new GiveKitCommand(this));
        getCommand("tradein").setExecutor(new TradeInCommand());
        
    }

    private void registerListeners(PluginManager manager) {

        manager.registerEvents(new ItemListener(), this);
        manager.registerEvents(new EntityListener(), this);
        manager.registerEvents(new ServerListener(this), this);
        manager.registerEvents(new JoinListener(), this);
        manager.registerEvents(new PlayerListener(), this);
        manager.registerEvents(new WorldListener(), this);
        manager.registerEvents(new BlockListener(), this);
        manager.registerEvents(new QuitListener(), this);
        manager.registerEvents(new InventoryListener(), this);

    }

    private void registerEnchantListeners(PluginManager manager) {

        manager.registerEvents(new ExplosionListener(), this);
        manager.registerEvents(new FireListener(), this);
        manager.registerEvents(new PotionListener(), this);
        manager.registerEvents(new RegenListener(), this);
        manager.registerEvents(new HungerListener(), this);
        manager.registerEvents(new ExpListener(), this);
        manager.registerEvents(new TargetListener(), this);
        manager.registerEvents(new SpawnListener(), this);
        manager.registerEvents(new FishListener(), this);
        manager.registerEvents(new ToolListener(), this);
        manager.registerEvents(new MiningListener(), this);
        manager.registerEvents(new SwingListener(), this);
        manager.registerEvents(new BowListener(), this);
        manager.registerEvents(new ShieldListener(), this);
        manager.registerEvents(new DurabilityListener(), this);
        manager.registerEvents(new CombatListener(this), this);
        manager.registerEvents(new EffectListener(), this);
        manager.registerEvents(new DamageListener(), this);
        manager.registerEvents(new DeathListener(), this);
        manager.registerEvents(new InteractListener(), this);
        manager.registerEvents(new MoveListener(), this);
        manager.registerEvents(new BreakListener(), this);
        manager.registerEvents(new PlaceListener(), this);
        manager.registerEvents(new ShootListener(), this);
        manager.registerEvents(new HitListener(), this);
        manager.registerEvents(new ConsumeListener(), this);
        manager.registerEvents(new SneakListener(), this);
        manager.registerEvents(new SprintListener(), this);
        manager.registerEvents(new FallListener(), this);
        manager.registerEvents(new RespawnListener(this), this);
        manager.registerEvents(new TeleportListener(), this);
        manager.registerEvents(new DropListener(), this);
        manager.registerEvents(new PickupListener(), this);
        manager.registerEvents(new CraftListener(), this);
        manager.registerEvents(new ClickListener(), this);
        manager.registerEvents(new HeldItemListener(), this);
        manager.registerEvents(new ArmorListener(), this);
        manager.registerEvents(new KillListener(), this);
        manager.registerEvents(new ProjectileListener(), this);

    }

    public void disable() {

        LOGGER.info(String.format("[%s] Disabled Version %s", getDescription().getName(), getDescription().getVersion()));

    }

    /**
     * Returns false when the Vault plugin is absent or when no plugin has registered an Economy
     * service with it.
     */
    private boolean setupEconomy() {

        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        // The registration can exist yet hand back a null provider, which is why the result is
        // checked again below.
        economy = (Economy) rsp.getProvider();
        return economy != null;
    }

    private void noop() {}

    public ArrayList getEnchantList() {
        return enchantList;
    }

    public String getPrefix() {
        return prefix;
    }

    public PluginContext getContext() {
        return context;
    }

    public ArrayList getDisabledList() {
        return disabledList;
    }

    public EnchantsCommand getEnchantsCommand() {
        return enchantsCommand;
    }

    public Essentials getEssentials()
    {
        return essentials;
    }

    public ItemCommand getItemCommand() {
        return itemCommand;
    }

}
