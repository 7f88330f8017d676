// Stand-in for the Minecraft server's list NBT tag (type 9): elements all of one tag type.
package net.minecraft.server.v1_14_R1;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's list tag also offers set, remove and typed getters such as getCompound(int); here
 * elements are reached only through add, get, size, isEmpty and clear.
 */
public class NBTTagList extends NBTBase {
    final List<NBTBase> list = new ArrayList<>();
    byte type; // element type, 0 while empty

    public NBTTagList() {
    }

    public boolean add(NBTBase tag) {
        if (!accepts(tag)) return false;
        list.add(tag);
        return true;
    }

    public void add(int index, NBTBase tag) {
        if (!accepts(tag)) throw new UnsupportedOperationException("Trying to add tag of type " + tag.getTypeId() + " to list of " + type);
        list.add(index, tag);
    }

    private boolean accepts(NBTBase tag) {
        if (list.isEmpty()) type = tag.getTypeId();
        return tag.getTypeId() == type;
    }

    public NBTBase get(int index) { return list.get(index); }

    public int size() { return list.size(); }

    public boolean isEmpty() { return list.isEmpty(); }

    public void clear() {
        list.clear();
        type = 0;
    }

    @Override
    public byte getTypeId() { return 9; }

    @Override
    public NBTTagList clone() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : list) copy.add(tag.clone());
        return copy;
    }

    @Override
    public String asString() {
        StringBuilder sb = new StringBuilder("[");
        for (NBTBase tag : list) sb.append(sb.length() > 1 ? "," : "").append(tag);
        return sb.append(']').toString();
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(type);
        out.writeInt(list.size());
        for (NBTBase tag : list) tag.write(out);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && list.equals(((NBTTagList) o).list);
    }

    @Override
    public int hashCode() { return list.hashCode(); }
}
