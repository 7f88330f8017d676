package app.nbt.chest;

// Holds a native NBT value taken from the world, and puts the world back.
interface DataHolder {
    Object getValue();

    void refresh();

    NbtTypes.Tag getTag();
}
