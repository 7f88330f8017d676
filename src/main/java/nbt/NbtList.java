/*
 * Wraps a native list tag and calls its clear and size methods by reflection on each use.
 */
package nbt;

// A live native NBT list.
public class NbtList {
    final Object handle;

    NbtList(Object handle) {
        this.handle = handle;
    }

    public void clear() {
        NbtUtil.call(handle, "clear", new Class[0]);
    }

    public int size() {
        return (Integer) NbtUtil.call(handle, "size", new Class[0]);
    }
}
