package nbt;

// A free compound, not part of an item.
public class NbtContainer extends NbtCompound {
    public NbtContainer() {
        this(null);
    }

    // Wraps the given native compound, or a new one when null.
    protected NbtContainer(Object handle) {
        super(handle != null ? handle : NbtUtil.newTag("NBTTagCompound"));
    }
}
