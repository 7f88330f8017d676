/*
 * Reads the static fields "f" and "g" of the NMS TileEntity class by reflection. Each call looks
 * up the field again rather than caching it.
 */
package custom.tile;

import java.lang.reflect.Field;
import java.util.Map;

import app.reflect.ClassRef;
import app.reflect.FieldHandle;
import app.reflect.Reflect;

// Reads static fields of the NMS tile entity class via reflection.
class TileReflection {
    private TileReflection() {
    }

    static Object getFieldF()throws IllegalAccessException , NoSuchFieldException{
        Field field = FieldHandle.makeAccessible(((ClassRef) Reflect.NMS.load("TileEntity").get()).getType().getDeclaredField("f"));
        // The null receiver reads the field as static; an instance field would make this throw
        // NullPointerException.
        return field.get(null);
    }

    /**
     * This reads the same "f" field as getFieldF, cast to Map; a non-Map value throws
     * ClassCastException.
     */
    static Map getMapF()throws IllegalAccessException , NoSuchFieldException{
        Field field = FieldHandle.makeAccessible(((ClassRef) Reflect.NMS.load("TileEntity").get()).getType().getDeclaredField("f"));
        return ((Map) field.get(null));
    }

    static Map getMapG()throws IllegalAccessException , NoSuchFieldException{
        Field field = FieldHandle.makeAccessible(((ClassRef) Reflect.NMS.load("TileEntity").get()).getType().getDeclaredField("g"));
        return ((Map) field.get(null));
    }
}
