package nbt;

import app.reflect.ClassRef;
import app.reflect.ConstructorInfo;
import app.reflect.MethodInvoker;
import app.reflect.Reflect;
import com.mojang.authlib.GameProfile;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class NbtUtil {
    private static final Map<String, MethodInvoker> METHODS = new ConcurrentHashMap<>();

    // The profile's id (as text, as the 1.14 server writes it) and name.
    public static NbtCompound gameProfileToNbt(GameProfile profile) {
        NbtContainer tag = new NbtContainer();
        if (profile.getId() != null) tag.set("Id", profile.getId().toString());
        if (profile.getName() != null) tag.set("Name", profile.getName());
        return tag;
    }

    // Null when the compound holds neither an id nor a name.
    public static GameProfile nbtToGameProfile(NbtCompound tag) {
        if (!tag.hasKey("Id") && !tag.hasKey("Name")) return null;
        return new GameProfile(tag.hasKey("Id") ? UUID.fromString(tag.getString("Id")) : null,
                tag.hasKey("Name") ? tag.getString("Name") : null);
    }

    static Class nms(String name) {
        return ((ClassRef) Reflect.NMS.load(name).get()).getType();
    }

    // A new empty native tag of the named class.
    public static Object newTag(String name) {
        return ((ConstructorInfo) new ClassRef(nms(name)).constructors().withParameterTypes().first().get()).newInstance().get();
    }

    // Calls the public method of the type with this name and these parameter types (static when target is null).
    static Object invoke(Class type, Object target, String name, Class[] types, Object... args) {
        return METHODS.computeIfAbsent(type.getName() + "." + name + Arrays.toString(types),
                key -> (MethodInvoker) new ClassRef(type).methods().named(name).withParameterTypes(types).first().get())
                .invoke(target, args).get();
    }

    static Object call(Object target, String name, Class[] types, Object... args) {
        return invoke(target.getClass(), target, name, types, args);
    }
}
