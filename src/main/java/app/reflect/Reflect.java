/*
 * Maps short class names to versioned server classes: each instance prefixes a package built from
 * ServerVersion.NMS_VERSION, and load resolves it inside Safe.call.
 */
package app.reflect;

import java.util.function.Function;

public class Reflect {

    public static Reflect NMS;
    public static Reflect CRAFT_BUKKIT;

    static {
        // With NMS_VERSION v1_14_R1, "Entity" maps to net.minecraft.server.v1_14_R1.Entity.
        NMS = new Reflect(s -> "net.minecraft.server."+ServerVersion.NMS_VERSION+"."+s);
        CRAFT_BUKKIT = new Reflect(s -> "org.bukkit.craftbukkit."+ServerVersion.NMS_VERSION+"."+s);
    }

    private Function nameMapper;

    private Reflect(Function nameMapper) {
        this.nameMapper = nameMapper;
    }

    public Result load(String className) {
        return Safe.call(() -> new ClassRef(Class.forName((String) nameMapper.apply(className))));
    }
}
