/*
 * Checks the nbt wrappers: item tags written through NbtItem survive a round trip through getItem,
 * compound lists can be cleared and refilled, merges combine nested keys and overwrite plain ones,
 * game profiles convert to NBT, and LevelSaver writes a level file that it can read back.
 */
package nbt;

import static org.junit.jupiter.api.Assertions.*;

import app2.level.LevelSaver;
import com.mojang.authlib.GameProfile;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Set;
import java.util.UUID;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NbtTest {
    @Test
    void readsAndWritesItemTags() {
        ItemStack plain = new ItemStack(Material.DIAMOND_SWORD);
        NbtItem nbt = new NbtItem(plain);
        // A fresh item has no such tag, so null is expected rather than an empty compound.
        assertNull(nbt.getTag("enchantments"));
        nbt.set("rpgiworth", 5);
        nbt.addCompound("if-hidden").set("rarity", "EPIC");
        nbt.getCompound("enchantments").set("enchantment.lifesteal", 3);
        // Reading again from getItem() shows that the writes reached the stack and not only the
        // wrapper.
        NbtItem read = new NbtItem(nbt.getItem());
        assertEquals(Integer.valueOf(5), read.get("rpgiworth"));
        assertEquals("EPIC", read.getTag("if-hidden").getString("rarity"));
        assertEquals(3, read.getTag("enchantments").getInt("enchantment.lifesteal"));
        // The writes must not reach plain itself, so the tag is expected to be absent here.
        assertNull(new NbtItem(plain).getTag("if-hidden"));
        // A value with no NBT type is expected to raise NbtException.
        assertThrows(NbtException.class, () -> nbt.set("x", new Object()));
    }

    @Test
    void writesCompoundLists() {
        NbtItem nbt = new NbtItem(new ItemStack(Material.DIAMOND_SWORD));
        NbtCompoundList list = nbt.getCompoundList("AttributeModifiers");
        list.addCompound().set("Amount", 2.0);
        // After clear and one more add, a reread shows a single entry, so clear must reach the
        // item too.
        list.clear();
        list.addCompound().set("Amount", 1.0);
        assertEquals(1, new NbtItem(nbt.getItem()).getCompoundList("AttributeModifiers").size());
    }

    @Test
    void mergesCompoundsAndConvertsProfiles() {
        NbtContainer compound = new NbtContainer();
        compound.getCompound("test").set("a", 1);
        compound.set("k", "old");
        NbtContainer other = new NbtContainer();
        other.getCompound("test").set("b", 2L);
        other.set("k", "new");
        // test is expected to end with both a and b, merged key by key, while the plain string k
        // takes other's value.
        compound.merge(other);
        assertEquals(Set.of("a", "b"), compound.getTag("test").getKeys());
        assertEquals("new", compound.getString("k"));
        UUID id = UUID.randomUUID();
        assertEquals(id.toString(), NbtUtil.gameProfileToNbt(new GameProfile(id, "random")).getString("Id"));
        // An empty compound holds no profile data, so null is expected.
        assertNull(NbtUtil.nbtToGameProfile(new NbtContainer()));
    }

    @Test
    void savesLevelData(@TempDir Path dir) throws IOException {
        LevelSaver saver = new LevelSaver(dir.resolve("level.dat").toFile()) {};
        saver.setHealth(20f);
        saver.save();
        assertEquals(20f, new LevelSaver(dir.resolve("level.dat").toFile()) {}.getHealth());
        // A missing parent folder is expected to make save fail with NbtException.
        assertThrows(NbtException.class, new LevelSaver(dir.resolve("missing/level.dat").toFile()) {}::save);
    }
}
