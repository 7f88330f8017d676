/*
 * Wraps the tag of a server copy of a Bukkit item, so reads and writes reach the copy and never
 * the stack passed in; getItem copies the changed server item back into a new Bukkit item on each
 * call.
 */
package nbt;

import app.reflect.ClassRef;
import app.reflect.Reflect;
import org.bukkit.inventory.ItemStack;

// The tag of a server copy of an item; getItem builds the changed item.
public class NbtItem extends NbtCompound {
    private static final Class CRAFT_ITEM_STACK = ((ClassRef) Reflect.CRAFT_BUKKIT.load("inventory.CraftItemStack").get()).getType();
    private final Object nmsItem;

    public NbtItem(ItemStack item) {
        this(NbtUtil.invoke(CRAFT_ITEM_STACK, null, "asNMSCopy", new Class[]{ItemStack.class}, item));
    }

    private NbtItem(Object nmsItem) {
        // The tag is created on the copy when it has none, so writes always have a compound to
        // land in.
        super(NbtUtil.call(nmsItem, "getOrCreateTag", new Class[0]));
        this.nmsItem = nmsItem;
    }

    public ItemStack getItemStack() {
        return getItem();
    }

    public ItemStack getItem() {
        return (ItemStack) NbtUtil.invoke(CRAFT_ITEM_STACK, null, "asBukkitCopy", new Class[]{nmsItem.getClass()}, nmsItem);
    }
}
