/*
 * Builds a custom item stack from the items.yml settings and reads such stacks back from their NBT
 * tags. Instances come from the config constructor, from fromItem or from the stack constructor.
 * toItemStack picks a build path by material: shields go through createItem, which draws banner
 * patterns, and every other type goes through getItemStack. Both paths first call reset, which
 * makes a fresh stack and reloads this level's enchantments. They then apply display meta, and
 * last ItemDefinition writes the enchantments and metadata into NBT. The enchantment accessors all
 * read and write the "enchantments" compound of the current nbtItem, which is replaced on every
 * build.
 */
package app.enchant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.block.Banner;
import org.bukkit.block.BlockState;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;

import Enchantment2.core.Enchantments;
import Enchantment2.enchantments.custom.CustomEnchantment;
import app.EnchantSet;
import app.EnchantSource;

import app.EquipHandler;
import app.ItemEffect;
import app.ItemManager;
import app.ItemTemplate;
import enchant.pitforge.PitforgeItem;
import nbt.NbtCompound;
import nbt.NbtCompoundList;
import nbt.NbtItem;
import nbt.NbtList;
import net.md_5.bungee.api.ChatColor;
import util.ItemBuilder;

public class EnchantableItem
        extends AttributeModifierSerializer implements PitforgeItem, CustomItem, Enchantable {
    // config section that holds this item's settings
    private static String prefix = "Pitforge_Shield.";
    ItemManager itemManager;
    Boolean enabled;
    Boolean cancelDefault;
    Boolean hiddenEnchants;
    Map enchants;
    ItemStack displayItem;
    ItemStack defaultItem;
    ItemBuilder itemBuilder;
    String displayName;
    String defaultName;
    String permission;
    ItemEffect effect;
    EquipHandler equipHandler;
    ItemTemplate template;
    DyeColor dyeColor;
    // items.yml as loaded by the plugin
    FileConfiguration fileConfig = Enchantments.getPlugin(Enchantments.class)
            .getFileManager()
            .getConfig("items.yml");
    int soundtype;
    int durability;
    int modeldata;
    ArrayList ignored_worlds;

    /**
     * Shield build path used by toItemStack: the same reset, meta, NBT order as getItemStack, with
     * buildBanner in place of applyMeta.
     */
    @Override
    public ItemStack createItem() {
        prepareItem();
        buildBanner();
        finishItem();
        return item;
    }

    /**
     * Must run after reset and before finishItem, since finishItem wraps the stack that this meta
     * was set on.
     */
    void buildBanner() {
        ItemStack item = this.item;
        // The cast needs an item whose meta carries a block state, such as a shield; any other
        // material throws ClassCastException here.
        BlockStateMeta metaItem = (BlockStateMeta) item.getItemMeta();
        metaItem.setDisplayName(
                rarity.getColor()
                        + displayName
                        + " "
                        + level.getLabel());
        metaItem.setLore(buildLore());
        metaItem.addItemFlags(ItemFlag.HIDE_ATTRIBUTES,
                ItemFlag.HIDE_ENCHANTS,
                ItemFlag.HIDE_UNBREAKABLE,
                ItemFlag.HIDE_ATTRIBUTES,
                ItemFlag.HIDE_POTION_EFFECTS);

        metaItem.setUnbreakable(true);
        BlockState state = metaItem.getBlockState();
        Banner bannerMeta = (Banner) state;
        // If loadPatterns returns early, the base colour and pattern list keep whatever they held
        // before this call.
        loadPatterns();
        bannerMeta.setBaseColor(baseColor);
        bannerMeta.setPatterns(patterns);
        bannerMeta.update();
        try {
            // The edited block state has to be written back into the meta, and the meta back into
            // the item, or the banner changes are lost.
            metaItem.setBlockState(state);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        item.setItemMeta(metaItem);
        // The level 1 enchantment gives the item its glint, and HIDE_ENCHANTS keeps it out of the
        // tooltip.
        item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
    }


    // Each pattern entry has the form "<pattern identifier>,<dye color>".
    void loadPatterns() {
        try {
            // Read from CONFIG_PREFIX + itemName + ".pattern.baseColor". The text must match a
            // DyeColor constant name exactly, and a missing key gives null and so
            // NullPointerException.
            baseColor = DyeColor.valueOf(getString(itemName, "pattern.baseColor"));
        } catch (NullPointerException | IllegalArgumentException ex) {
            Bukkit.getConsoleSender().sendMessage("§cInvalid Base Color for " + itemName);
            ex.printStackTrace();
            return;
        }

        // Clearing first keeps repeated builds from stacking the same patterns twice.
        patterns.clear();
        for (String s : (List<String>) getValue(itemName, "pattern.patterns")) {
            // For "<id>,RED", type is "<id>" and the colour is RED. An entry with no comma makes
            // ss[1] throw ArrayIndexOutOfBoundsException, which is not caught here.
            String[] ss = s.split(",");
            DyeColor c;
            String type = ss[0];
            try {
                c = DyeColor.valueOf(ss[1]);
            } catch (NullPointerException | IllegalArgumentException ex) {
                Bukkit.getConsoleSender().sendMessage("§cInvalid DyeColor on Patterns for " + itemName + "  " + ss[1]);
                ex.printStackTrace();
                // A bad colour stops the loop, so the list keeps only the entries read before it.
                return;
            }
            PatternType pt = PatternType.getByIdentifier(type);
            patterns.add(new Pattern(c, pt));
        }
    }

    /**
     * For REINFORCED, the max health bonus is 2 times the level held in the enchantments map, not
     * the argument i, so level 3 gives +6 in attributeSlot. The map must contain the type or
     * unboxing throws. Every other type is stored in NBT as "enchantment.<key>" with value i.
     */
    public void addEnchantment(CustomEnchantment type, int i)
    {
        switch (type) {
            case REINFORCED:
                // Reinforced raises max health instead of being stored as an enchantment
                this.addAttributeModifier(Attribute.GENERIC_MAX_HEALTH, 2 * (Integer) this.enchantments.get(type), 0, attributeSlot);
                break;
            default:
                nbtItem.getCompound("enchantments").set("enchantment." + type.getKey(), i);
                break;
        }
    }

    public void removeEnchantment(CustomEnchantment type) {
        nbtItem.getCompound("enchantments").remove("enchantment." + type.getKey());
    }

    /**
     * Tests only whether the key exists. After writeNbt, REINFORCED has no NBT entry, because
     * prepareEnchant removes it and addEnchantment never writes it back.
     */
    public boolean hasEnchantment(CustomEnchantment type) {
        return nbtItem.getCompound("enchantments").getKeys().contains("enchantment." + type.getKey());
    }

    public int getEnchantmentLevel(CustomEnchantment type) {
        return nbtItem.getCompound("enchantments").getInt("enchantment." + type.getKey());
    }

    private static String PREFIX = "Pitforge_Bow.";
    // The name the config path lookups below use.
    private static String CONFIG_PREFIX = PREFIX;

    Enchantments plugin;
    Boolean hidden;
    Map values;
    protected ItemStack item;
    ItemStack secondaryItem;
    util.ItemHelper helper;
    String lore;
    String material;
    app.ItemLookup lookup;
    app.MessageConfig messages;
    int percentIncrementPerLevel;
    int maximumEnchantLevel;
    int percentBonusChanceToDrop;
    double chanceIncrementPerLevel;
    // items.yml as loaded through the plugin's config manager
    FileConfiguration settings = Enchantments.getInstance()
            .getConfigManager()
            .getConfig("items.yml");

    /**
     * Wraps an existing stack and maps parameters to fields under other names: price to bowDamage,
     * tier to worth and level, description to itemName, special to active. The uuid comes from the
     * stack's "if-hidden" compound.
     */
    public EnchantableItem(Boolean enabled, ItemStack stack, String name, Rarity rarity, int slot,
            double price, int tier, String description, int cost, Boolean special) {
        itemType = ItemType.PITFORGE_BOW;
        this.enabled = enabled;
        item = stack;
        nbtItem = new NbtItem(stack);
        uuid = nbtItem.getCompound("if-hidden").getString("uuid");
        enchantments = new HashMap<>();
        this.displayName = name;
        this.rarity = rarity;
        this.slot = slot;
        this.bowDamage = price;
        this.worth = tier;
        this.itemName = description;
        level = EnchantLevel.fromPower(tier);
        this.cost = cost;
        this.active = special;
    }

	/**
	 * Reads rarity, material and displayname under CONFIG_PREFIX + name, so for name "X" the
	 * material key is "Pitforge_Bow.X.material". A missing rarity throws NullPointerException. No
	 * enchantments or NBT are written until a build method runs.
	 */
	public EnchantableItem(Boolean enabled, int level, String name) {
		this.itemName = name;
		this.enabled = enabled;
		this.level = EnchantLevel.fromLevel(level);
		this.itemType = ItemType.PITFORGE_BOW;
		this.rarity = Rarity.valueOf(Objects.requireNonNull(getConfigString(name, "rarity")).toUpperCase());
		this.item = new ItemStack(Material.valueOf(getConfigString(name, "material")));
		this.nbtItem = new NbtItem(item);
		this.levelNumber = level;
		this.attributes = new HashMap<>();
		this.active = true;
		// Worth starts at the lowest power of the chosen level, which keeps worth and level
		// consistent.
		this.worth = this.level.getMinPower();
		this.displayName = getConfigString(name, "displayname");
		this.uuid = UUID.randomUUID().toString();
		updateItem();
	}

    /**
     * Reverses writeNbt by feeding the stored tags into the stack constructor: "upgradeable" to
     * enabled, "can-upgrade" to active, "upgrade-level" to slot, "min-player-level" to cost,
     * "upgrade-path" to itemName, "rpgiworth" to worth.
     */
    public static EnchantableItem fromItem(ItemStack itemStack) {
        // Get the NBT item and its section
        NbtItem nbtItem = new NbtItem(itemStack);
        NbtCompound config = nbtItem.getCompound("if-hidden");

        // Extract basic properties
        Boolean upgradeable = config.getBoolean("upgradeable");
        Boolean canUpgrade = config.getBoolean("can-upgrade");
        int rpgiWorth = nbtItem.getInt("rpgiworth");
        int upgradeLevel = config.getInt("upgrade-level");
        int minPlayerLevel = config.getInt("min-player-level");
        String displayName = nbtItem.getString("DisplayName");
        String upgradePath = config.getString("upgrade-path");
        Double bowDamage = config.getDouble("bow-damage");

        // Attack speed is read but not used here
        config.getDouble("attack-speed");

        // Process rarity
        String rarityStr = config.getString("rarity").toUpperCase();
        Rarity rarity = Rarity.valueOf(rarityStr);

        // Create and return the EnchantableItem
        return new EnchantableItem(
                upgradeable,
                itemStack,
                displayName,
                rarity,
                upgradeLevel,
                bowDamage,
                rpgiWorth,
                upgradePath,
                minPlayerLevel,
                canUpgrade
        );
    }

    /**
     * Paths take the form "Pitforge_Bow.<section>.<key>".
     */
    private String getConfigString(String section, String key) {
        return settings.getString(CONFIG_PREFIX + section + "." + key);
    }

    void loadEnchantments() {
        // A missing level section gives null here, and the forEach below then throws
        // NullPointerException.
        ConfigurationSection configurationSection = settings.getConfigurationSection(CONFIG_PREFIX + itemName + ".level." + level.getLevel() + ".enchantments");

        // Each entry is written as "name,level"
        configurationSection.getKeys(true).forEach(item -> {
            // An entry "some name,2" becomes SOME_NAME with level 2. Two entries naming the same
            // enchantment leave only the last one read.
            enchantments.put(CustomEnchantment.valueOf((configurationSection.getString(item).split(",")[0]).toUpperCase().replaceAll(" ", "_")), Integer.valueOf(configurationSection.getString(item).split(",")[1]));
        });
    }

    /**
     * Order matters: reset replaces the stack, applyMeta sets its meta, then ItemDefinition writes
     * NBT onto that stack.
     */
    @Override
    public ItemStack getItemStack() {
        reset();
        applyMeta();
        ItemDefinition();
        return item;
    }

    public ItemStack getAlternateItemStack() {
        reset();
        applyMeta();
        ItemDefinition();
        return item;
    }

    // Names the item, sets its lore, hides its tooltips and makes it unbreakable with a hidden enchantment glow.
    protected void applyMeta() {
        ItemMeta itemMeta = item.getItemMeta();
        // For displayName "X", the name is the rarity colour, then "X", a space and the level
        // label.
        String itemName = rarity.getColor() + displayName + " " + level.getLabel();
        itemMeta.setDisplayName(itemName);
        itemMeta.setLore(getLoreText());
        itemMeta.addItemFlags(new ItemFlag[] { ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS,
                ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_UNBREAKABLE });
        itemMeta.setUnbreakable(true);
        item.setItemMeta(itemMeta);
        item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
    }

    /**
     * Passes itemName, enabled and active as the upgrade path and upgrade flags, which are the
     * same fields fromItem restores.
     */
    void writeNbt() {
        writeNbt(level, itemName, enabled, active);
    }

    // Writes the enchantments, display data, upgrade settings and attack modifiers into the item's NBT
    void writeNbt(EnchantLevel levelInfo, String upgradePath, Boolean upgradeable, Boolean canUpgrade) {
        // The compound is created only when absent. Entries for enchantments not in the map are
        // left in place, and each mapped one is removed and then re-added.
        if (nbtItem.get("enchantments")
                == null) {
            nbtItem.addCompound("enchantments");
        }
        for (CustomEnchantment enchant : (Set<CustomEnchantment>) enchantments.keySet()) {
            prepareEnchant(enchant);
            applyEnchant(enchant,
                    ((Integer) enchantments.get(enchant))
                    .intValue());
        }
        nbtItem.set("DisplayName",
                displayName);
        nbtItem.set("ItemType",
                itemType.getName());
        nbtItem.set("rpgiworth",
                Integer.valueOf(worth));
        // Holds the values that fromItem reads back, so the key names here and there must stay in
        // step.
        NbtCompound hiddenData = nbtItem.addCompound("if-hidden");
        hiddenData.set("upgrade-level",
                Integer.valueOf(levelInfo.getUpgradeLevel()));
        hiddenData.set("min-player-level",
                Integer.valueOf(levelInfo.getMinPlayerLevel()));
        hiddenData.set("upgrade-path",
                upgradePath);
        hiddenData.set("rarity",
                rarity.getValue());
        hiddenData.set("upgradeable",
                upgradeable);
        hiddenData.set("can-upgrade",
                canUpgrade);
        hiddenData.set("uuid",
                uuid);
        hiddenData.set("bow-damage",
                Double.valueOf(bowDamage));
        nbtItem.set("rpgi-meta-exists",
                Boolean.valueOf(true));
        // The list is cleared first, so each build leaves exactly the two fixed mainhand modifiers
        // written below and does not add duplicates.
        NbtList modifiers = nbtItem.getCompoundList("AttributeModifiers");
        modifiers.clear();
        NbtCompound damageModifier = ((NbtCompoundList) modifiers)
                .addCompound();
        damageModifier.set("Amount",
                Double.valueOf(1.0));
        damageModifier.set("AttributeName",
                "generic.attackDamage");
        damageModifier.set("Slot",
                "mainhand");
        damageModifier.set("Operation",
                Integer.valueOf(0));
        damageModifier.set("UUIDLeast",
                Integer.valueOf(549763));
        damageModifier.set("UUIDMost",
                Integer.valueOf(341483));
        damageModifier.set("Name",
                "if-custom");
        NbtCompound speedModifier = ((NbtCompoundList) modifiers)
                .addCompound();
        speedModifier.set("Amount",
                Double.valueOf(-3.8));
        speedModifier.set("AttributeName",
                "generic.attackSpeed");
        speedModifier.set("Slot",
                "mainhand");
        speedModifier.set("Name",
                "generic.attackSpeed");
        speedModifier.set("Operation",
                Integer.valueOf(0));
        speedModifier.set("UUIDLeast",
                Integer.valueOf(549764));
        speedModifier.set("UUIDMost",
                Integer.valueOf(341483));
        // item now refers to the stack carrying the tags, which the build methods then return.
        item = nbtItem.getItem();
    }

    private ChatColor getColor(double percentage) {
        // The boundary is inclusive: 9.0 gives RED and 8.99 gives GREEN.
        if (percentage >= 9.0) {
            return ChatColor.RED;
        } else {
            return ChatColor.GREEN;
        }
    }

    // Builds a bar of barLength symbols: the completed share after the first colour code, the rest after the second.
    public String progressBar(int level, int maxLevel, int barLength, String progressSymbol, String completedSymbol, String missingSymbol) {
        // For level 3, maxLevel 10 and barLength 20: 3/10 = 0.3, times 20 is 6 completed and 14
        // missing. The cast truncates, so level 1 of 3 on 10 gives 3. If level exceeds maxLevel,
        // missingBars goes negative and the second loop adds nothing.
        int completedBars = (int) (barLength * (level / (float) maxLevel));
        int missingBars = barLength - completedBars;
        StringBuilder progressBar = new StringBuilder();

        progressBar.append(ChatColor.translateAlternateColorCodes('&', completedSymbol));

        for (int i = 0; i < completedBars; i++) {
            progressBar.append(progressSymbol);
        }

        progressBar.append(ChatColor.translateAlternateColorCodes('&', missingSymbol));

        for (int i = 0; i < missingBars; i++) {
            progressBar.append(progressSymbol);
        }

        return progressBar.toString();
    }

    /**
     * Writes only to NBT and not to the enchantments map, so the next reset-based build drops the
     * value. updateItem copies the tagged stack into item.
     */
    public void setLevel(CustomEnchantment enchantment, int level) {
        nbtItem.getCompound("enchantments").set("enchantment." + enchantment.getKey(), Integer.valueOf(level));
    }

    public int getLevel(CustomEnchantment enchantment) {
        return nbtItem.getCompound("enchantments").getInt("enchantment." + enchantment.getKey());
    }

    @Override
    public Map getEnchantMap() {
        return enchantMap;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    @Override
    public EnchantSource getSource() {
        return source;
    }

    @Override
    public void setSource(EnchantableItem other) {
        extra = other;
        level = other.getEnchantLevel();
    }

    public EnchantSet getEnchantSet() {
        return enchantSet;
    }

    @Override
    public void setDisplayName(String s) {
        customName = s;
    }

    @Override
    public void setEnabled(boolean z) {
        enabled = z;
    }

    public double getWeight() {
        return weight;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public EnchantableItem getExtra() {
        return extra;
    }

    @Override
    public int getLevel() {
        return level.getLevel();
    }

    // True only when every required reference has been set.
    public boolean isValid() {
        if (enchantSet
                == null) {
            return false;
        }
        if (source
                == null) {
            return false;
        }
        if (enchantMap
                == null) {
            return false;
        }
        if (handle
                == null) {
            return false;
        }
        if (enchantSet
                == null) {
            return false;
        }
        return true;
    }

    String itemName;
    ItemType itemType;
    DyeColor baseColor;
    /**
     * Refilled by loadPatterns on each shield build.
     */
    List<Pattern> patterns = new ArrayList<>();
    /**
     * Slot that REINFORCED's max health modifier applies to.
     */
    EquipmentSlot attributeSlot = EquipmentSlot.OFF_HAND;
    int slot;
    int cost;
    int levelNumber;
    double bowDamage;
    Boolean active;
    String uuid;
    String description;
    Map attributes;
    Map enchantMap;
    EnchantSource source;
    EnchantableItem extra;
    EnchantSet enchantSet;
    String customName;
    double weight;
    protected FileConfiguration config;
    Object handle;

    /**
     * Leaves every field at its default, so callers must set item, level and the config fields
     * before building.
     */
    protected EnchantableItem() {
    }

    // Starts a new stack of the same material holding this level's enchantments from items.yml
    void reset() {
        // The new stack keeps only the material, so meta and NBT from earlier builds are dropped.
        item = new ItemStack(item.getType());
        enchantments = new HashMap();
        loadEnchantments();
    }

    void ItemDefinition() {
        // A fresh wrapper ensures the tags go onto the stack that already carries this build's
        // meta.
        nbtItem = new NbtItem(item);
        writeNbt();
    }

    protected void prepareItem() {
        reset();
    }

    protected void finishItem() {
        ItemDefinition();
    }

    List getLoreText() {
        return buildLore();
    }

    /**
     * Removing before re-adding replaces a stale level instead of relying on an overwrite.
     */
    void prepareEnchant(CustomEnchantment enchant) {
        removeEnchantment(enchant);
    }

    void applyEnchant(CustomEnchantment enchant, int level) {
        addEnchantment(enchant, level);
    }

    String getString(String section, String key) {
        return getConfigString(section, key);
    }

    @Override
    public void updateItem() {
        item = nbtItem.getItem();
    }

    /**
     * Returns the raw config object, and loadPatterns casts it to a string list.
     */
    Object getValue(String section, String key) {
        return settings.get(CONFIG_PREFIX + section + "." + key);
    }

    public EnchantLevel getEnchantLevel() {
        return level;
    }

    @Override
    public ItemStack toItemStack() {
        // A shield gets the banner build, and any other material gets the plain build.
        return item.getType() == Material.SHIELD ? createItem() : getItemStack();
    }

    @Override
    public ItemStack getItem() {
        return item;
    }

    @Override
    public void setLevel(int level) {
        this.level = EnchantLevel.fromLevel(level);
        this.worth = this.level.getMinPower();
    }

    @Override
    public int getCost() {
        return cost;
    }

    @Override
    public Rarity getRarity() {
        return rarity;
    }

    @Override
    public EnchantLevel getRequirement() {
        return level;
    }

    @Override
    public ItemType getKind() {
        return itemType;
    }

    @Override
    public Boolean isUsable() {
        return active;
    }

    @Override
    public void setUsable(boolean b) {
        active = b;
    }

    @Override
    public Boolean isLocked() {
        return hidden;
    }

    @Override
    public Map getAttributes() {
        return attributes;
    }

    public Material getType() {
        return item.getType();
    }

    public int getValue() {
        return worth;
    }

    // Adds forge progress; past 187 it stays at 187 and the item can no longer be upgraded.
    public void applyAmount(int amount) {
        worth += amount;
        if (worth > 187) {
            worth = 187;
            active = false;
            enabled = false;
        }
        level = EnchantLevel.fromPower(worth);
    }

    public String getUuid() {
        return uuid;
    }
}
