/*
 * Checks the wrappers around the server's native NBT tags. copy() produces a native tag, and
 * static factories such as read, wrap, fromNMS and of turn a native tag back into an equal
 * wrapper. Wrappers compare by value. Lists fix their element type, NBTBase.fromRaw dispatches on
 * the native class, and MethodSelector finds a native accessor by return type.
 */
package app.nbt;

import static org.junit.jupiter.api.Assertions.*;

import app.nbt.chest.NbtTypes;
import app.nbt.reflect.MethodSelector;
import app.nbt.tag.NBTTagDouble;
import app.nbt.tag.NBTTagInt;
import app.nbt.wrapper.NBTTagIntArray;
import app.reflect.ClassRef;
import app.util.nbt.NBTTagList;
import net.minecraft.server.v1_14_R1.NBTTagCompound;
import org.junit.jupiter.api.Test;

class NbtTagsTest {
    @Test
    void wrapsNumberTags() {
        // The unqualified NBTTagShort is this package's wrapper, and the fully qualified one is
        // the native tag that copy() returns.
        assertEquals(5, ((net.minecraft.server.v1_14_R1.NBTTagShort) new NBTTagShort((short) 5).copy()).asShort());
        assertEquals(new NBTTagShort((short) 7), NBTTagShort.read(new net.minecraft.server.v1_14_R1.NBTTagShort((short) 7)));
        NBTTagShort tagShort = new NBTTagShort((short) 0);
        // 40000 does not fit in a short, so it wraps to 40000 - 65536 = -25536.
        tagShort.setValue(40000);
        assertEquals(-25536, tagShort.getDouble());
        assertEquals(new NBTTagInt(4), NBTTagInt.wrap(new NBTTagInt(4).copy()));
        NBTTagInt tagInt = new NBTTagInt(0);
        // A double set on an int tag is truncated, so 3.9 reads back as 3.
        tagInt.setValue(3.9);
        assertEquals(3, tagInt.getInt());
        assertEquals(new NBTTagDouble(2.5), NBTTagDouble.fromNMS(new NBTTagDouble(2.5).copy()));
        // Two NaN tags are equal, which plain == on doubles would deny.
        assertEquals(new NBTTagDouble(Double.NaN), new NBTTagDouble(Double.NaN));
    }

    @Test
    void wrapsArrayAndListTags() {
        Object ints = new NBTTagIntArray(new int[]{1, 2}).copy();
        assertArrayEquals(new int[]{1, 2}, ((net.minecraft.server.v1_14_R1.NBTTagIntArray) ints).getInts());
        assertEquals(new NBTTagIntArray(new int[]{1, 2}), NBTTagIntArray.of(ints));
        NBTTagList list = new NBTTagList();
        assertTrue(list.add(new NBTTagInt(1)));
        // The list keeps the type of its first element, so adding a double tag after an int tag
        // returns false and is not stored.
        assertFalse(list.add(new NBTTagDouble(1)));
        assertTrue(list.add(new NBTTagInt(2)));
        net.minecraft.server.v1_14_R1.NBTTagList copy = (net.minecraft.server.v1_14_R1.NBTTagList) list.copy();
        assertEquals(new net.minecraft.server.v1_14_R1.NBTTagInt(2), copy.get(1));
        assertEquals(list, NBTTagList.fromObject(copy));
        // getList hands out a read-only view, so changes must go through the list's own add.
        assertThrows(UnsupportedOperationException.class, () -> list.getList().add(new NBTTagInt(3)));
    }

    @Test
    void dispatchesNativeTags() {
        assertEquals(new NBTTagInt(4), NBTBase.fromRaw(new net.minecraft.server.v1_14_R1.NBTTagInt(4)));
        // A native compound tag has no wrapper in fromRaw and is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> NBTBase.fromRaw(new NBTTagCompound()));
        assertEquals(NbtTypes.Tag.COMPOUND, NbtTypes.Tag.of(NBTTagCompound.class));
        // Asking the native int tag class for a method returning int selects asInt.
        assertEquals("asInt", MethodSelector.selectMethod(new ClassRef(net.minecraft.server.v1_14_R1.NBTTagInt.class), int.class).getMethod().getName());
    }
}
