/*
 * Checks that InventoryBackup empties a player's storage on backup, puts it back on restore, and
 * keeps nothing once restoreAndRemove has run.
 */
package app.nbt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_14_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InventoryBackupTest {

    @Test
    void backupClearsStorageAndRestoreRefillsIt(@TempDir File dir) {
        // The CraftServer in the temporary folder creates a joined player named Alice to hold the
        // items.
        Player p = new CraftServer(dir).join("Alice");
        PlayerInventory inv = p.getInventory();
        inv.setItem(0, new ItemStack(Material.STONE, 5));
        inv.setItem(35, new ItemStack(Material.DIAMOND));
        inv.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
        InventoryBackup backup = new InventoryBackup();

        backup.backupAndClear(p);
        // Storage slots 0 to 35 are emptied, but the helmet stays, so armor is not part of the
        // backup.
        assertEquals(0, Arrays.stream(inv.getStorageContents()).filter(Objects::nonNull).count());
        assertEquals(Material.DIAMOND_HELMET, inv.getHelmet().getType());

        backup.restoreAndRemove(p);
        // Both the 5 stone in slot 0 and the diamond in slot 35 return to their original slots.
        assertEquals(5, inv.getItem(0).getAmount());
        assertEquals(Material.DIAMOND, inv.getItem(35).getType());
        assertEquals(Material.DIAMOND_HELMET, inv.getHelmet().getType());

        inv.clear(0);
        // restoreAndRemove dropped the saved copy, so a later restore has nothing to put back and
        // slot 0 stays empty.
        backup.restore(p);
        assertNull(inv.getItem(0));
    }
}
