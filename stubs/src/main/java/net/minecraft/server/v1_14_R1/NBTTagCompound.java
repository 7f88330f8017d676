// Stand-in for the Minecraft server's compound NBT tag (type 10): named tags; getters give 0/""/false when absent.
package net.minecraft.server.v1_14_R1;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    /**
     * Keys keep their insertion order, so text and binary output follow the order tags were set;
     * Minecraft's compound keeps its tags in a hash map with no fixed order.
     */
    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    public NBTTagCompound() {
    }

    public Set<String> getKeys() { return map.keySet(); }

    public boolean hasKey(String key) { return map.containsKey(key); }

    /** Type 99 matches any number tag. */
    public boolean hasKeyOfType(String key, int type) {
        NBTBase tag = map.get(key);
        return tag != null && (tag.getTypeId() == type || type == 99 && tag instanceof NBTNumber);
    }

    public NBTBase get(String key) { return map.get(key); }

    public NBTBase set(String key, NBTBase tag) { return map.put(key, java.util.Objects.requireNonNull(tag)); }

    public void setByte(String key, byte v) { set(key, new NBTTagByte(v)); }

    public void setInt(String key, int v) { set(key, new NBTTagInt(v)); }

    public void setLong(String key, long v) { set(key, new NBTTagLong(v)); }

    public void setFloat(String key, float v) { set(key, new NBTTagFloat(v)); }

    public void setDouble(String key, double v) { set(key, new NBTTagDouble(v)); }

    public void setString(String key, String v) { set(key, new NBTTagString(v)); }

    public void setBoolean(String key, boolean v) { setByte(key, (byte) (v ? 1 : 0)); }

    private NBTNumber number(String key) {
        return hasKeyOfType(key, 99) ? (NBTNumber) map.get(key) : new NBTTagByte((byte) 0);
    }

    public byte getByte(String key) { return number(key).asByte(); }

    public short getShort(String key) { return number(key).asShort(); }

    public int getInt(String key) { return number(key).asInt(); }

    public long getLong(String key) { return number(key).asLong(); }

    public float getFloat(String key) { return number(key).asFloat(); }

    public double getDouble(String key) { return number(key).asDouble(); }

    public boolean getBoolean(String key) { return getByte(key) != 0; }

    public String getString(String key) { return hasKeyOfType(key, 8) ? map.get(key).asString() : ""; }

    /** The stored compound, or a new detached one. */
    public NBTTagCompound getCompound(String key) {
        return hasKeyOfType(key, 10) ? (NBTTagCompound) map.get(key) : new NBTTagCompound();
    }

    public void remove(String key) { map.remove(key); }

    public boolean isEmpty() { return map.isEmpty(); }

    @Override
    public byte getTypeId() { return 10; }

    @Override
    public NBTTagCompound clone() {
        NBTTagCompound copy = new NBTTagCompound();
        map.forEach((k, v) -> copy.set(k, v.clone()));
        return copy;
    }

    @Override
    public String asString() {
        StringBuilder sb = new StringBuilder("{");
        map.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
        return sb.append('}').toString();
    }

    @Override
    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : map.entrySet()) {
            out.writeByte(e.getValue().getTypeId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && map.equals(((NBTTagCompound) o).map);
    }

    @Override
    public int hashCode() { return map.hashCode(); }
}
