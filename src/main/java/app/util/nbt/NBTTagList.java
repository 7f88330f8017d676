package app.util.nbt;

import app.nbt.NBTBase;
import app.reflect.ClassRef;
import app.reflect.ConstructorInfo;
import app.reflect.FieldHandle;
import app.reflect.MethodInvoker;
import app.reflect.Reflect;
import app.reflect.Result;
import app.reflect.constructor.ConstructorFinder;
import app.reflect.method.MethodFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;

public class NBTTagList extends NBTBase {

    private static final ConstructorInfo TAG_LIST_CLASS;
    private static BiConsumer tagListWriter;

    private final List tags;

    static {

        ClassRef tagListType = (ClassRef) Reflect.NMS.load("NBTTagList").get();
        TAG_LIST_CLASS = (ConstructorInfo) ((ConstructorFinder) tagListType.constructors()
                .params(new Class[0])).find().get();
        ClassRef baseType = (ClassRef) Reflect.NMS.load("NBTBase").get();

        Result listAddMethod = ((MethodFinder) ((MethodFinder) tagListType.methods().named("add"))
                .params(new Class[]{baseType.rawType()})).find();
        if (listAddMethod.isAvailable()) {
            tagListWriter = (BiConsumer<List, Object>) (list, o) -> {
                // Entries are added as tag.copy() results, so the native list receives copies
                // rather than these wrapper objects.
                for (NBTBase tag : (List<NBTBase>) list) {
                    ((MethodInvoker) listAddMethod.get()).invoke(o, new Object[]{tag.copy()}).throwIfError();
                }
            };
        } else {
            // add(NBTBase) is not available, so entries are added by index instead
            MethodInvoker listAddIndexMethod = (MethodInvoker) ((MethodFinder) ((MethodFinder) tagListType.methods().named("add"))
                    .params(new Class[]{int.class, baseType.rawType()})).find().get();
            // Each copy is inserted at index i, which equals the count already written, so source
            // order is kept. This relies on the target list starting empty, as it does in copy().
            tagListWriter = (BiConsumer<List, Object>) (list, o) -> {
                for (int i = 0; i < list.size(); i++) {
                    NBTBase tag = (NBTBase) list.get(i);
                    listAddIndexMethod.invoke(o, new Object[]{Integer.valueOf(i), tag.copy()}).result();
                }
            };
        }

    }

    public NBTTagList() {
        this.tags = new ArrayList<>();
    }
    /**
     * Add a new {@link NBTBase} to this tag.
     *
     * @param base add a {@link NBTBase} to this tag.
     * @return true if it was successfully added, false if its type
     * does not match the type of this list.
     */
    public boolean add(NBTBase base) {
        Objects.requireNonNull(base, "base can not be null!");

        // The type check runs first, so a mismatched tag leaves the list unchanged. The first
        // element added fixes the type for all later ones.
        return isSameType(base.getClass()) && tags.add(base);
    }

    /**
     * Removes the entry from this tag.
     *
     * @param base  the removed {@link NBTBase} entry.
     * @return true if the {@link NBTBase} was successfully
     * removed.
     */
    public boolean remove(NBTBase base) {
        Objects.requireNonNull(base, "base can not be null!");

        return tags.remove(base);
    }

    /**
     * Get a {@link NBTBase} by the given index.
     *
     * @param i  the index of the {@link NBTBase}.
     * @return found {@link NBTBase} entry.
     */
    public NBTBase get(int i) {
        return (NBTBase) tags.get(i);
    }

    /**
     * Get the current size of this list.
     *
     * @return amount of {@link NBTBase} entries.
     */
    public int size() {
        return tags.size();
    }

    /**
     * Is this list provide the given type.
     *
     * @param c  the type to check.
     * @return true if the given type matches with the list *or*
     * the {@link #size()} is empty.
     */
    public boolean isSameType(Class c) {
        Objects.requireNonNull(c, "type can not be null!");

        // Only the exact class matches, so a subclass of the first element's class is rejected. An
        // empty list accepts any type.
        return tags.isEmpty() || ((NBTBase) tags.get(0)).getClass() == c;
    }

    /**
     * Get a unmodifiable list with all {@link NBTBase} entries
     * of this list.
     *
     * @return an unmodifiable list with all {@link NBTBase} entries.
     */
    public List getList() {
        return Collections.unmodifiableList(tags);
    }

    /**
     * Returns the live backing list. Adding through it skips the type check in add().
     */
    public List getTags() {
        return tags;
    }

    @Override
    public Object copy() {
        // Returns a new native list object, not an NBTTagList, and this list's contents are not
        // modified.
        Object o = TAG_LIST_CLASS.newInstance().get();
        tagListWriter.accept(tags, o);
        return o;
    }

    // Builds a tag list from a native list object by reading its "list" field.
    public static NBTBase fromObject(Object o) {
        NBTTagList tagList = new NBTTagList();

        List<Object> list = (List<Object>) ((FieldHandle) new ClassRef(o.getClass())
                .fields()
                .named("list")
                .find()
                .get())
                .bind(o)
                .get();

        // A null "list" field yields an empty tag list.
        if(list == null) {
            return tagList;
        }

        for (Object o1 : list) {
            // Converted entries whose type differs from the first are dropped silently, because
            // add() returns false for them.
            tagList.add(fromRaw(o1));
        }

        return tagList;
    }

    @Override
    public String toString() {
        return "NBTTagList{" +
                "list=" + tags +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NBTTagList)) return false;
        NBTTagList other = (NBTTagList) o;
        // Equal only when both hold equal entries in the same order.
        return Objects.equals(tags, other.tags);
    }

    @Override
    public int hashCode() {

        return Objects.hash(tags);
    }
}
