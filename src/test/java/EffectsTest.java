/*
 * Drives the enabled plug-in with text commands through the harness, then checks health, potion
 * effects, inventories, entities, balances and printed output. Most tests go through setUp, which
 * writes a one-entry chances config, starts the plug-in, joins A and B and gives one enchanted
 * item; commands such as hit, tick and health then drive the fight. Potion effects are compared as
 * the text of the live effect list: type, duration in ticks and amplifier, for example
 * SLOW:80t-x2.
 */
import static org.junit.jupiter.api.Assertions.*;

import Enchantment2.core.Enchantments;
import harness.PluginTestBase;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Wolf;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.projectiles.ProjectileSource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The enchantment effects as the enabled plug-in runs them. */
class EffectsTest extends PluginTestBase {
    private Player a, b;

    /** chances.KEY at chance; A and B online; holder ("A DIAMOND_SWORD", "B DIAMOND_CHESTPLATE") gets an item with KEY at level, armour worn. */
    private void setUp(String key, int chance, String holder, int level) throws IOException {
        // Written before start, so the file is in place when the plug-in starts; for heavy_hand at
        // chance 0 it holds chances with heavy_hand: 0 indented under it.
        dataFile("config.yml", "chances:\n  " + key + ": " + chance + "\n");
        start();
        run("join A", "join B", "give " + holder + " enchantments.enchantment." + key + "=" + level);
        // Armour only counts when worn, so a chestplate given to B is equipped from inventory slot
        // 0.
        if (holder.startsWith("B")) run("equip B 0");
        a = player("A");
        b = player("B");
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // Every entity of the type in A's world, cast to it; toList makes the result unmodifiable.
        return a.getWorld().getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private LivingEntity named(String name) {
        // orElseThrow fails the test with NoSuchElementException when no living entity has that
        // name.
        return all(LivingEntity.class).stream().filter(e -> e.getName().equals(name)).findFirst().orElseThrow();
    }

    private String effects(String name) {
        return named(name).getActivePotionEffects().toString();
    }

    @Test
    void chanceZeroNeverFires() throws IOException {
        setUp("heavy_hand", 0, "A DIAMOND_SWORD", 4);
        for (int i = 0; i < 10; i++) run("hit A B 1");
        // Ten hits of 1 end at 10, exactly 10 lost, so no hit was quadrupled at chance 0.
        assertEquals(10, b.getHealth());
    }

    @Test
    void heavyHandQuadruplesTheDamage() throws IOException {
        setUp("heavy_hand", 100, "A DIAMOND_SWORD", 1);
        run("hit A B 2");
        // A hit of 2 quadrupled is 8, so health ends at 20 - 8 = 12.
        assertEquals(12, b.getHealth());
    }

    @Test
    void finalBlowOnlyBelowAThirdOfMaxHealth() throws IOException {
        setUp("final_blow", 100, "A DIAMOND_SWORD", 1);
        run("health B 15", "hit A B 2");
        // At 15, above a third of 20, the hit does its plain 2 and leaves 13.
        assertEquals(13, b.getHealth());
        run("health B 6", "hit A B 2");
        // At 6, below that third, the same hit of 2 leaves only 1.
        assertEquals(1, b.getHealth());
    }

    @Test
    void disarmMovesTheHeldSlot() throws IOException {
        setUp("disarm", 100, "A DIAMOND_SWORD", 1);
        run("hold B 8", "hit A B 1");
        // B holds slot 8 when hit; any other held slot afterwards counts as disarmed.
        assertNotEquals(8, b.getInventory().getHeldItemSlot());
    }

    @Test
    void disarmorTakesArmourIntoTheInventoryOrDropsIt() throws IOException {
        setUp("disarmor", 100, "A DIAMOND_SWORD", 1);
        run("give B DIAMOND_HELMET", "equip B 0", "hit A B 1");
        assertNull(b.getInventory().getHelmet());
        // The first hit moves the helmet off B into the free inventory slot 0.
        assertEquals(Material.DIAMOND_HELMET, b.getInventory().getItem(0).getType());
        run("equip B 0");
        // Fills every empty one of the 36 slots with dirt, so the second hit finds no room for the
        // helmet.
        for (int i = 0; i < 36; i++) if (b.getInventory().getItem(i) == null) b.getInventory().setItem(i, new ItemStack(Material.DIRT));
        run("hit A B 1");
        assertNull(b.getInventory().getHelmet());
        // With the inventory full, the helmet is found lying in the world as an item entity.
        assertEquals(Material.DIAMOND_HELMET, all(Item.class).get(0).getItemStack().getType());
    }

    /**
     * Columns are key, item holder, hit target, bearer whose effects are checked, expected effects
     * separated by spaces, and the action bar notice; an empty last column arrives as null, so
     * those rows check no notice. Rows with bearer A check the attacker, such as snares on B's
     * chestplate slowing A.
     */
    @ParameterizedTest
    @CsvSource({
            "snares, A DIAMOND_SWORD, B, B, SLOW:80t-x100,",
            "slow, A DIAMOND_SWORD, B, B, SLOW:80t-x2,",
            "blind, A DIAMOND_SWORD, B, B, BLINDNESS:80t-x4,",
            "spectral, A DIAMOND_SWORD, B, B, GLOWING:80t-x2,",
            "wither, A DIAMOND_SWORD, B, B, WITHER:80t-x1,",
            "levitation, A DIAMOND_SWORD, Zed, Zed, LEVITATION:120t-x1,",
            "berserk, A DIAMOND_SWORD, B, A, INCREASE_DAMAGE:80t-x2 SLOW_DIGGING:80t-x2,",
            "hastened, B DIAMOND_CHESTPLATE, B, B, FAST_DIGGING:80t-x2,",
            "snares, B DIAMOND_CHESTPLATE, B, A, SLOW:80t-x100,",
            "absorbing, B DIAMOND_CHESTPLATE, B, B, ABSORPTION:80t-x2,",
            "tank, B DIAMOND_CHESTPLATE, B, B, INCREASE_DAMAGE:80t-x2 SLOW:80t-x2 DAMAGE_RESISTANCE:80t-x2, [B] action bar: §6Your Armor enchantment: §cTank §6procced",
            "kadabra, B DIAMOND_CHESTPLATE, B, A, WEAKNESS:80t-x1, [B] action bar: §6Your Armor enchantment: §cKadabra §6procced"})
    void effectOnHit(String key, String holder, String target, String bearer, String expected, String notice) throws IOException {
        // Every row runs at chance 100 and level 2, so each expected effect must appear after the
        // single hit.
        setUp(key, 100, holder, 2);
        String shown = run("hit A " + target + " 1");
        // Checks containment, not equality, so extra effects on the bearer pass; the message shows
        // the whole effect list.
        for (String effect : expected.split(" ")) assertTrue(effects(bearer).contains(effect), key + ": " + effects(bearer));
        if (notice != null) assertTrue(shown.contains(notice), shown);
    }

    @ParameterizedTest
    @CsvSource({"last_stand, REGENERATION:80t-x1", "savior, REGENERATION:80t-x3", "harden, DAMAGE_RESISTANCE:4t-x1"})
    void lowHealthEffectOnlyBelowAFifth(String key, String expected) throws IOException {
        setUp(key, 100, "B DIAMOND_CHESTPLATE", 2);
        run("hit A B 2");
        // At full health the hit of 2 leaves B with no effects, printed as [].
        assertEquals("[]", effects("B"));
        run("health B 5", "hit A B 2");
        // After health is set to 5 the same hit adds exactly the one expected effect and nothing
        // else.
        assertEquals("[" + expected + "]", effects("B"));
    }

    @Test
    void armourEffectsFireOnAnArrowFromADispenserToo() throws IOException {
        List<String> keys = List.of("hastened", "absorbing", "ghostly", "savior", "saturation", "harden", "tank");
        dataFile("config.yml", "chances:\n" + keys.stream().map(k -> "  " + k + ": 100\n").collect(Collectors.joining()));
        start();
        // One chestplate carries all seven keys at level 1 and is worn by B, who is set to health
        // 5 so savior and harden can fire as well.
        run("join A", "join B", "give B DIAMOND_CHESTPLATE" + keys.stream().map(k -> " enchantments.enchantment." + k + "=1").collect(Collectors.joining()), "equip B 0", "health B 5");
        a = player("A");
        b = player("B");
        Arrow arrow = b.getWorld().spawn(b.getLocation(), Arrow.class);
        arrow.setShooter(new ProjectileSource() { // a dispenser: a shooter that is no entity
            public <T extends Projectile> T launchProjectile(Class<? extends T> type) { return null; }
        });
        // The damage event is fired directly with the arrow as damager, so no harness hit or
        // projectile flight is involved.
        Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(arrow, b, 2));
        // No SEVERE line means no listener logged an exception for the shooter that is no entity.
        assertFalse(output().contains("SEVERE"));
        for (String effect : List.of("FAST_DIGGING", "ABSORPTION", "REGENERATION", "INCREASE_DAMAGE")) assertTrue(effects("B").contains(effect), effects("B"));
        // Food level 22 and A no longer seeing B show that saturation and ghostly fired too.
        assertEquals(22, b.getFoodLevel());
        assertFalse(a.canSee(b));
    }

    @Test
    void wolfPackSummonsWolvesByLevel() throws IOException {
        setUp("wolf_pack", 100, "A DIAMOND_SWORD", 1);
        // The first hit uses the level 1 sword; hold A 1 then selects hotbar slot 1 before the
        // second hit.
        run("give A DIAMOND_SWORD enchantments.enchantment.wolf_pack=4", "hit A Zed 1");
        // Only wolves targeting Zed are counted: one after the level 1 hit, four in total after
        // the second.
        assertEquals(1, all(Wolf.class).stream().filter(w -> w.getTarget() == named("Zed")).count());
        run("hold A 1", "hit A Zed 1");
        assertEquals(4, all(Wolf.class).stream().filter(w -> w.getTarget() == named("Zed")).count());
    }

    @Test
    void lifestealHealsUpToMaxHealthAndAnnouncesTheProc() throws IOException {
        setUp("lifesteal", 100, "A DIAMOND_SWORD", 2);
        String shown = run("health A 10", "hit A B 5");
        // From 10, a hit of 5 at level 2 heals A by 3, to 13.
        assertEquals(13, a.getHealth());
        assertTrue(shown.contains("[A] action bar: §6Your Weapon enchantment: §cLifesteal §6procced"), shown);
        run("health A 19", "hit A B 5");
        // At 19, where the same 3 would pass the maximum of 20, health stays at 19 rather than
        // rising to 20.
        assertEquals(19, a.getHealth());
    }

    @Test
    void pickpocketStealsTwoAndAHalfPercentPerLevel() throws IOException {
        setUp("pickpocket", 100, "A DIAMOND_SWORD", 2);
        String shown = run("money A 0", "money B 200", "hit A B 1");
        // Level 2 at 2.5% each is 5% of B's 200, so 10 moves from B to A and the chat shows 10.0.
        assertEquals(10, Enchantments.getEconomy().getBalance(a));
        assertEquals(190, Enchantments.getEconomy().getBalance(b));
        assertTrue(shown.contains("[B] chat: §cYou have been stolen $10.0 by A"), shown);
    }

    @Test
    void bleedDrainsHealthWithoutStacking() throws IOException {
        setUp("bleed", 100, "A DIAMOND_SWORD", 1);
        // The second hit comes two ticks into the first bleed, while B is still in the affected
        // set, so it starts no second bleed.
        run("hit A B 1", "tick 2", "hit A B 1", "tick 40");
        // Two hits of 1 leave 18, then one bleed of five runs at 2.1 each: 18 - 10.5 = 7.5.
        assertEquals(18 - 5 * 2.1, b.getHealth(), 1e-6);
        run("health B 20", "hit A B 1", "tick 40");
        // Once the first bleed has ended B can bleed again: from 20, a hit of 1 and five runs give
        // 19 - 10.5 = 8.5.
        assertEquals(19 - 5 * 2.1, b.getHealth(), 1e-6);
        // A bleed that kills ends too: after a revive the player bleeds again.
        run("health B 1.5", "hit A B 1", "tick 40", "health B 20", "hit A B 1", "tick 40");
        // 8.5 again proves the bleed after the revive ran its full five runs.
        assertEquals(19 - 5 * 2.1, b.getHealth(), 1e-6);
    }

    @Test
    void pierceIgnoresArmourAndKnocksHelmetsOffStands() throws IOException {
        setUp("pierce", 100, "A BOW", 1);
        ArmorStand stand = b.getWorld().spawn(b.getLocation(), ArmorStand.class);
        stand.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
        run("shoot A B 2");
        // B ends at 16 from 20, and the armour stand at B's spot loses its diamond helmet.
        assertEquals(16, b.getHealth());
        assertEquals(Material.AIR, stand.getHelmet().getType());
    }

    @Test
    void headHunterDropsTheVictimsHead() throws IOException {
        setUp("head_hunter", 100, "A DIAMOND_SWORD", 1);
        run("kill A B");
        // The first skull item lying in the world is taken as B's dropped head.
        SkullMeta head = (SkullMeta) all(Item.class).stream().map(Item::getItemStack)
                .filter(s -> s.getType() == Material.SKULL_ITEM).findFirst().orElseThrow().getItemMeta();
        assertEquals("§6B's Head", head.getDisplayName());
        assertEquals("B", head.getOwner());
    }

    @Test
    void largeFireballOnRightClickWithACooldown() throws IOException {
        setUp("large_fireball", 100, "A DIAMOND_SWORD", 2);
        run("use A");
        // At level 2 the first fireball has a yield of 4.
        assertEquals(4, all(Fireball.class).get(0).getYield());
        // A second use at once is refused with the cooldown message.
        assertTrue(run("use A").contains("[A] chat: §cThis item is on cooldown!"));
        run("tick 400", "use A");
        // 400 ticks later the cooldown has passed and a second fireball exists.
        assertEquals(2, all(Fireball.class).size());
    }

    @Test
    void ghostlyHidesTheWearerForItsLevelInSeconds() throws IOException {
        setUp("ghostly", 100, "B DIAMOND_CHESTPLATE", 1);
        // Ghostly at level 1 hides B for 20 ticks; the quit and rejoin happen inside that time.
        run("hit A B 1", "quit B", "join B");
        assertFalse(a.canSee(b)); // quitting forgets B, so B's join shows nobody
        run("tick 20");
        // After 20 ticks, one second at level 1, A sees B again.
        assertTrue(a.canSee(b));
        run("hit A B 1");
        // Fired directly, with a null join message, while B is hidden again by the new hit.
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(b, null));
        assertTrue(a.canSee(b)); // a join of a hidden player shows them
    }

    @Test
    void slowsHurtsAndSlowsTheAttacker() throws IOException {
        setUp("slows", 100, "B DIAMOND_CHESTPLATE", 2);
        run("hit A B 1");
        // One hit of 1 on B's armour costs A 1, from 20 to 19, and slows A at amplifier 0 for 80
        // ticks.
        assertEquals(19, a.getHealth());
        assertEquals("[SLOW:80t-x0]", effects("A"));
    }

    @Test
    void enlightenedCutsTheDamageAndHeals() throws IOException {
        setUp("enlightened", 100, "B DIAMOND_CHESTPLATE", 2);
        run("health B 10", "hit A B 10");
        // From 10, a hit of 10 ends at 10 + 4.9 - 9.8 = 5.1.
        assertEquals(10 + 4.9 - 9.8, b.getHealth(), 1e-6);
    }

    @Test
    void saturationRefillsHunger() throws IOException {
        setUp("saturation", 100, "B DIAMOND_CHESTPLATE", 2);
        // Food is set to 5 on the player before the hit; level 2 brings it to 24.
        b.setFoodLevel(5);
        run("hit A B 1");
        assertEquals(24, b.getFoodLevel());
    }

    @Test
    void pitforgeItemsCannotBePlacedNorUsedBelowTheirLevel() {
        start();
        // At player level 0 the archer kit item is refused for placing, using and shooting, with
        // the level message in chat.
        String shown = run("join A", "join B", "/givekit A archer", "level A 0", "place A", "use A", "shoot A B 1");
        assertTrue(shown.contains("[A] place cancelled"), shown);
        assertTrue(shown.contains("[A] chat: §cYou must be at least level "), shown);
        assertTrue(shown.contains("[A] shot cancelled"), shown);
        // At level 100 none of the three actions prints anything for A, as no output contains A].
        assertFalse(run("level A 100", "use A", "shoot A B 1").contains("A]"));
    }
}
