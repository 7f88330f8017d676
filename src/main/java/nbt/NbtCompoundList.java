package nbt;

// A native list of compounds.
public class NbtCompoundList extends NbtList {
    NbtCompoundList(Object handle) {
        super(handle);
    }

    // Appends a new empty compound and returns it, live.
    public NbtCompound addCompound() {
        Object tag = NbtUtil.newTag("NBTTagCompound");
        NbtUtil.call(handle, "add", new Class[]{NbtUtil.nms("NBTBase")}, tag);
        return new NbtCompound(tag);
    }
}
