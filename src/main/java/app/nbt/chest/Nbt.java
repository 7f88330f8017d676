package app.nbt.chest;

import app.reflect.ClassRef;
import app.reflect.MethodInvoker;
import app.reflect.Reflect;
import nbt.NbtUtil;
import org.bukkit.block.BlockState;

// A native compound saved from a block entity.
final class Nbt {
    private final Object tag;

    private Nbt(Object tag) {
        this.tag = tag;
    }

    Object toObject() {
        return tag;
    }

    static final class Factory {
        // Saves the state's block entity into a new native compound; further arguments are unused.
        static Nbt create(BlockState state, Object... args) {
            Object tile = ((MethodInvoker) ((ClassRef) Reflect.CRAFT_BUKKIT.load("block.CraftBlockEntityState").get()).methods()
                    .named("getSnapshot").first().get()).invoke(state, new Object[0]).get();
            Object tag = NbtUtil.newTag("NBTTagCompound");
            ((MethodInvoker) new ClassRef(tile.getClass()).methods().named("save").first().get()).invoke(tile, new Object[]{tag}).get();
            return new Nbt(tag);
        }
    }
}
