package app.nbt;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.Base64;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Allows you to get player heads with custom textures.
 */
public final class PlayerHeads {

	private PlayerHeads() {
		// uninstantiable
	}

	/**
	 * Creates a custom player head with the specified texture.
	 *
	 * @param texture The texture id on textures.minecraft.net
	 * @return The created head
	 */
	public static ItemStack createHead(String texture) {
		var item = new ItemStack(Material.PLAYER_HEAD);
		// Throws if the item yields no meta.
		var meta = Objects.requireNonNull(item.getItemMeta());
		setTexture(meta, texture);
		// Writes the modified meta back so the texture reaches the item.
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Sets the head texture to the texture with the given id below "http://textures.minecraft.net/texture/"
	 *
	 * @param meta The meta in which to set the texture
	 * @param url  The texture id to use in the meta.
	 */
	public static void setTexture(ItemMeta meta, String url) {
		// A fresh random id on every call means two heads with the same texture still get
		// different profile ids.
		var profile = new GameProfile(UUID.randomUUID(), null);
		// The fixed URL prefix is added here, so callers pass only the texture id.
		var encoded = Base64.getEncoder().encode(String.format("{textures:{SKIN:{url:\"%s\"}}}", "http://textures.minecraft.net/texture/" + url).getBytes());
		profile.getProperties().put("textures", new Property("textures", new String(encoded)));
		try {
			// getDeclaredField searches only the runtime class of the meta, not its superclasses.
			var profileField = meta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(meta, profile);
		} catch (NoSuchFieldException | SecurityException | IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

}
