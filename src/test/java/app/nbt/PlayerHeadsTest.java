/*
 * Checks that PlayerHeads builds a player head whose profile carries a base64 texture property
 * pointing at the given texture id, and that setTexture rejects metas without a profile field.
 */
package app.nbt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.Base64;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class PlayerHeadsTest {

    @Test
    void headProfileCarriesTheTextureUrl() throws Exception {
        // createHead takes only the texture id. The test reads the private profile field by
        // reflection and compares the decoded textures property with the full expected JSON.
        ItemStack head = PlayerHeads.createHead("abc");
        assertEquals(Material.PLAYER_HEAD, head.getType());
        ItemMeta meta = head.getItemMeta();
        Field field = meta.getClass().getDeclaredField("profile");
        field.setAccessible(true);
        Property textures = ((GameProfile) field.get(meta)).getProperties().get("textures").iterator().next();
        assertEquals("{textures:{SKIN:{url:\"http://textures.minecraft.net/texture/abc\"}}}",
                new String(Base64.getDecoder().decode(textures.getValue())));
    }

    @Test
    void metaWithoutProfileFieldIsRejected() {
        // A stone's meta has no profile field, so setTexture wraps the NoSuchFieldException from
        // its lookup in a RuntimeException.
        ItemMeta meta = new ItemStack(Material.STONE).getItemMeta();
        assertInstanceOf(NoSuchFieldException.class,
                assertThrows(RuntimeException.class, () -> PlayerHeads.setTexture(meta, "abc")).getCause());
    }
}
