package nbt;

import java.util.Set;

// A live native NBT compound: writes land in the tag it wraps.
public class NbtCompound {
    private static final Class[] KEY = {String.class};
    private static final String[] GETTERS = {null, "getByte", "getShort", "getInt", "getLong", "getFloat", "getDouble", null, "getString"};
    protected final Object handle;

    NbtCompound(Object handle) {
        this.handle = handle;
    }

    private Object call(String name, Object key) {
        return NbtUtil.call(handle, name, KEY, key);
    }

    public Set<String> getKeys() {
        return (Set<String>) NbtUtil.call(handle, "getKeys", new Class[0]);
    }

    public boolean hasKey(String key) {
        return (Boolean) call("hasKey", key);
    }

    public int getInt(String key) {
        return (Integer) call("getInt", key);
    }

    public String getString(String key) {
        return (String) call("getString", key);
    }

    public boolean getBoolean(String key) {
        return (Boolean) call("getBoolean", key);
    }

    public double getDouble(String key) {
        return (Double) call("getDouble", key);
    }

    // Null when absent; a compound or list entry comes wrapped, a number or text as its Java value.
    public <T> T get(String key) {
        Object tag = call("get", key);
        if (tag == null) return null;
        int type = (Byte) NbtUtil.call(tag, "getTypeId", new Class[0]);
        if (type == 10) return (T) new NbtCompound(tag);
        if (type == 9) return (T) new NbtCompoundList(tag);
        return (T) (type < GETTERS.length && GETTERS[type] != null ? call(GETTERS[type], key) : tag);
    }

    // The compound stored under the key, or null.
    public NbtCompound getTag(String key) {
        Object value = get(key);
        return value instanceof NbtCompound ? (NbtCompound) value : null;
    }

    // The compound stored under the key, created when absent.
    public NbtCompound getCompound(String key) {
        NbtCompound tag = getTag(key);
        return tag != null ? tag : addCompound(key);
    }

    // A new empty compound that replaces whatever the key held.
    public NbtCompound addCompound(String key) {
        Object tag = NbtUtil.newTag("NBTTagCompound");
        setTag(key, tag);
        return new NbtCompound(tag);
    }

    // The list stored under the key, created when absent.
    public NbtCompoundList getCompoundList(String key) {
        Object value = get(key);
        if (value instanceof NbtCompoundList) return (NbtCompoundList) value;
        Object list = NbtUtil.newTag("NBTTagList");
        setTag(key, list);
        return new NbtCompoundList(list);
    }

    public NbtList getList(String key) {
        return getCompoundList(key);
    }

    private void setTag(String key, Object tag) {
        NbtUtil.call(handle, "set", new Class[]{String.class, NbtUtil.nms("NBTBase")}, key, tag);
    }

    // Stores an Integer, Long, Double, Float, String or Boolean.
    public void set(String key, Object value) {
        Class type = value instanceof Integer ? int.class : value instanceof Long ? long.class : value instanceof Double ? double.class
                : value instanceof Float ? float.class : value instanceof Boolean ? boolean.class : value instanceof String ? String.class : null;
        if (type == null) throw new NbtException("Can't store " + value + " under " + key);
        String name = type == int.class ? "Int" : value.getClass().getSimpleName();
        NbtUtil.call(handle, "set" + name, new Class[]{String.class, type}, key, value);
    }

    public void remove(String key) {
        call("remove", key);
    }

    // The names the item classes call these by.
    public NbtCompound getSection(String key) {
        return getCompound(key);
    }

    public NbtCompound createSection(String key) {
        return addCompound(key);
    }

    public NbtCompound create(String key) {
        return addCompound(key);
    }

    public Set<String> keys() {
        return getKeys();
    }

    public int getInteger(String key) {
        return getInt(key);
    }

    public boolean hasTag(String key) {
        return hasKey(key);
    }

    public void put(String key, Object value) {
        set(key, value);
    }

    public void putString(String key, String value) {
        set(key, value);
    }

    public void putLong(String key, long value) {
        set(key, value);
    }

    // Copies the other compound's entries in: same keys are replaced, nested compounds merged.
    public void merge(NbtCompound other) {
        for (String key : other.getKeys()) {
            Object value = other.get(key);
            if (value instanceof NbtCompound && getTag(key) != null) {
                getTag(key).merge((NbtCompound) value);
            } else {
                setTag(key, NbtUtil.call(other.call("get", key), "clone", new Class[0]));
            }
        }
    }
}
