/*
 * Builds pitforge items from the bundled items.yml through the kit command and the item classes,
 * then reads them back through NbtItem and item meta. It checks the name, lore, flags and tag
 * fields of a kit item, rebuilding at another level, reading an item back from its stack, shield
 * banners, a bad banner colour, forge progress up to the maximum and the reader, loader, shield
 * and colour helpers.
 */
import static org.junit.jupiter.api.Assertions.*;

import app.enchant.EnchantableItem;
import app.enchant.EnchantableItemLoader;
import app.enchant.EnchantableShield;
import app.enchant.Rarity;
import app.enchant.config.ItemEnchantConfig;
import enchant.item.EnchantableItemReader;
import enchant.pitforge.PitforgeItem;
import harness.PluginTestBase;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import nbt.NbtCompound;
import nbt.NbtItem;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.Banner;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/** The pitforge item built from items.yml, read back, banner and forge progress. */
class ItemModelTest extends PluginTestBase {

    private ItemStack slot(int slot) {
        return player("Steve").getInventory().getItem(slot);
    }

    private static Set<String> enchantments(ItemStack stack) {
        // getTag yields null when the stack has no enchantments compound, so calling this on such
        // a stack throws NullPointerException.
        return new NbtItem(stack).getTag("enchantments").getKeys();
    }

    @Test
    void kitItemIsBuiltFromItemsYml() {
        start();
        run("join Steve", "/givekit Steve new");
        ItemStack club = slot(0);
        ItemMeta meta = club.getItemMeta();
        assertEquals(Material.STONE_SWORD, club.getType());
        assertEquals("§7Stone Club §e[Lv 1]", meta.getDisplayName());
        // Lore in order: rarity, enchantments, a separator, a progress bar of 35 bars at 0%,
        // upgrade progress and the required level.
        assertEquals(List.of("§7Rarity: §7Common", "§7Heavy Hand 1", "§8------------------",
                "§8[§r§a§7" + "|".repeat(35) + "§8] §60%", "§7Upgrade Progress: 0/2", "§eRequires Level 1"), meta.getLore());
        assertTrue(meta.isUnbreakable());
        assertTrue(meta.getItemFlags().containsAll(List.of(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_UNBREAKABLE)));
        // NbtItem works on a server copy, so these reads leave the club stack unchanged.
        NbtItem nbt = new NbtItem(club);
        assertEquals(1, nbt.getTag("enchantments").getInt("enchantment.heavy_hand"));
        assertEquals("Stone Club", nbt.getString("DisplayName"));
        assertEquals("Pitforge_Bow", nbt.getString("ItemType"));
        assertEquals(1, nbt.getInt("rpgiworth"));
        NbtCompound hidden = nbt.getTag("if-hidden");
        assertEquals("stone_club", hidden.getString("upgrade-path"));
        assertEquals("Common", hidden.getString("rarity"));
        // getCompoundList would add an empty list to the copy if none existed, giving size 0, so 2
        // shows the modifiers are really stored.
        assertEquals(2, nbt.getCompoundList("AttributeModifiers").size());

        // A kit item given at another level is rebuilt from that level's enchantments alone.
        EnchantableItem bow = new EnchantableItem(true, 3, "hunter_bow");
        // At level 3 the hunter bow carries pierce and kadabra.
        assertEquals(Set.of("enchantment.pierce", "enchantment.kadabra"), enchantments(bow.toItemStack()));
        bow.setLevel(1);
        ItemStack rebuilt = bow.toItemStack();
        // After setLevel(1) the rebuilt stack holds pierce alone, so kadabra is not carried over
        // from level 3.
        assertEquals(Set.of("enchantment.pierce"), enchantments(rebuilt));
        assertEquals("§aHunter Bow §e[Lv 1]", rebuilt.getItemMeta().getDisplayName());
    }

    @Test
    void itemIsReadBackFromItsStack() {
        start();
        run("join Steve", "/givekit Steve archer", "give Steve DIRT");
        // PitforgeItem.of returns null for the stack in slot 2, which is not a pitforge item.
        assertNull(PitforgeItem.of(slot(2)));
        ItemStack bow = slot(0);
        EnchantableItem item = (EnchantableItem) PitforgeItem.of(bow);
        NbtCompound hidden = new NbtItem(bow).getTag("if-hidden");
        assertEquals(Rarity.RARE, item.getRarity());
        // Each field of the read item matches the raw tag: worth, upgrade level, minimum player
        // level and uuid.
        assertEquals(new NbtItem(bow).getInt("rpgiworth"), item.getValue());
        assertEquals(hidden.getInt("upgrade-level"), item.getLevel());
        assertEquals(hidden.getInt("min-player-level"), item.getCost());
        // 36 characters is the length of a UUID in its standard hyphenated text form.
        assertEquals(36, hidden.getString("uuid").length());
        assertEquals(hidden.getString("uuid"), item.getUuid());
        // Writing the item back and reading it again keeps the same uuid.
        assertEquals(item.getUuid(), ((EnchantableItem) PitforgeItem.of(item.toItemStack())).getUuid());
    }

    @Test
    void shieldGetsItsBanner() throws Exception {
        start();
        // Each shield is built again from the same item: its patterns are not added twice.
        run("join Steve", "/givekit Steve archer", "/givekit Steve archer", "/givekit Steve archer");
        // Slot 5 holds the shield; its block state is the banner with base colour and patterns.
        Banner banner = (Banner) ((BlockStateMeta) slot(5).getItemMeta()).getBlockState();
        assertEquals(DyeColor.RED, banner.getBaseColor());
        assertEquals(List.of(new Pattern(DyeColor.WHITE, PatternType.BORDER), new Pattern(DyeColor.BLACK, PatternType.CROSS)),
                banner.getPatterns());
    }

    @Test
    void badShieldColourIsReported() throws Exception {
        // A copy of the built items.yml with RED replaced by ROSE, which is no DyeColor, is
        // written as the data file before start.
        dataFile("items.yml", Files.readString(Path.of("target/classes/items.yml")).replace("baseColor: RED", "baseColor: ROSE"));
        // The output of start and of the kit command is joined, so the error may be printed at
        // either step.
        String shown = start() + run("join Steve", "/givekit Steve archer");
        assertTrue(shown.contains("§cInvalid Base Color for guardian_shield"), shown);
    }

    @Test
    void forgeProgressLevelsTheItemUpAndStopsAtMax() {
        start();
        run("join Steve", "/givekit Steve new");
        EnchantableItem club = EnchantableItem.fromItem(slot(0));
        // One of the two needed points: the lore line at index 4 shows 1/2.
        club.applyAmount(1);
        assertEquals("§7Upgrade Progress: 1/2", club.toItemStack().getItemMeta().getLore().get(4));
        club.applyAmount(1);
        // The second point completes the upgrade: level 2 name, lifesteal added and a minimum
        // player level of 3.
        ItemStack two = club.toItemStack();
        assertEquals("§7Stone Club §e[Lv 2]", two.getItemMeta().getDisplayName());
        assertEquals(Set.of("enchantment.heavy_hand", "enchantment.lifesteal"), enchantments(two));
        assertEquals(3, new NbtItem(two).getTag("if-hidden").getInt("min-player-level"));
        // A far larger amount stops at the maximum: worth 187, a Max Level lore line and
        // can-upgrade false.
        club.applyAmount(500);
        ItemStack max = club.toItemStack();
        assertEquals(187, club.getValue());
        assertTrue(max.getItemMeta().getLore().contains("§CMax Level"));
        assertFalse(new NbtItem(max).getTag("if-hidden").getBoolean("can-upgrade"));
    }

    @Test
    void fragmentsWorkOnTheSameItemData() {
        start();
        run("join Steve", "/givekit Steve new");
        ItemStack club = slot(0);
        // The reader rebuilds the club with the same display name, and the loader reads its worth
        // of 1.
        assertEquals(club.getItemMeta().getDisplayName(), EnchantableItemReader.read(club).toItemStack().getItemMeta().getDisplayName());
        assertEquals(1, EnchantableItemLoader.load(club).getValue());
        EnchantableShield shield = new EnchantableShield(true, 2, "guardian_shield");
        // A guardian shield at level 2 is epic and carries valor and enlightened.
        assertEquals(Rarity.EPIC, shield.getRarity());
        assertEquals(Set.of("enchantment.valor", "enchantment.enlightened"), enchantments(shield.toItemStack()));
        // Only getDefaultLevel is overridden; parseColor comes from ItemEnchantConfig itself.
        ItemEnchantConfig config = new ItemEnchantConfig() {
            public int getDefaultLevel() { return 1; }
        };
        // Hex FF, 80 and 00 are 255, 128 and 0, the RGB values parseColor must return.
        assertEquals(Color.fromRGB(255, 128, 0), config.parseColor("#FF8000"));
    }
}
