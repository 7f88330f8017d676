/*
 * Loads a CsvFont from the font.csv resource with 'B' as its default character and checks the
 * player-head items it hands out per character.
 */
package app.font;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.lang.reflect.Field;
import java.util.Base64;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class CsvFontTest {
    @Test
    void givesAHeadPerCharacter() throws Exception {
        CsvFont font = new CsvFont('B', "font.csv");
        ItemStack head = font.getItem();
        assertEquals(Material.PLAYER_HEAD, head.getType());
        // getItem() with no argument returns the very item for 'B', the constructor's character. A
        // character absent from the file, 'Z', gives null.
        assertSame(head, font.getItem('B'));
        assertNull(font.getItem('Z'));
        ItemMeta meta = font.getItem('A').getItemMeta();
        // The texture sits in the meta's private profile field, so the test reads it by reflection
        // and checks the end of the decoded value.
        Field profile = meta.getClass().getDeclaredField("profile");
        profile.setAccessible(true);
        String textures = ((GameProfile) profile.get(meta)).getProperties().get("textures").iterator().next().getValue();
        assertTrue(new String(Base64.getDecoder().decode(textures)).endsWith("/texture/abc\"}}}"));
    }
}
