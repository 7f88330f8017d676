/*
 * Names the native NBT tag classes, and Tag.of maps a class to its constant by loading each server
 * class by that name and comparing.
 */
package app.nbt.chest;

import app.reflect.ClassRef;
import app.reflect.Reflect;

public interface NbtTypes {
    // The native tag classes, by their server class name.
    enum Tag {
        SHORT("NBTTagShort"), INT("NBTTagInt"), DOUBLE("NBTTagDouble"), INT_ARRAY("NBTTagIntArray"),
        LIST("NBTTagList"), COMPOUND("NBTTagCompound");

        private final String nmsName;

        Tag(String nmsName) {
            this.nmsName = nmsName;
        }

        public static Tag of(Class type) {
            for (Tag tag : values()) {
                // Classes are compared with ==, so only the exact loaded class matches; a subclass
                // falls through to the exception below.
                if (((ClassRef) Reflect.NMS.load(tag.nmsName).get()).getType() == type) {
                    return tag;
                }
            }
            throw new IllegalArgumentException("Not a known NBT tag class: " + type.getName());
        }
    }
}
