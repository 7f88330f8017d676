package app.nbt;

import app.nbt.chest.NbtTypes;
import app.nbt.tag.NBTTagDouble;
import app.nbt.tag.NBTTagInt;
import app.nbt.wrapper.NBTTagIntArray;
import app.util.nbt.NBTTagList;

// Base of the wrappers of native NBT tags.
public abstract class NBTBase {
    // A new native tag holding this wrapper's value.
    public abstract Object copy();

    // Wraps a native tag in the wrapper of its type.
    public static NBTBase fromRaw(Object tag) {
        switch (NbtTypes.Tag.of(tag.getClass())) {
            case SHORT: return NBTTagShort.read(tag);
            case INT: return NBTTagInt.wrap(tag);
            case DOUBLE: return NBTTagDouble.fromNMS(tag);
            case INT_ARRAY: return NBTTagIntArray.of(tag);
            case LIST: return NBTTagList.fromObject(tag);
            default: throw new IllegalArgumentException("No wrapper for " + tag.getClass().getName());
        }
    }
}
