/*
 * NMS_VERSION is read once from the server implementation's package name, while the major, minor
 * and patch getters reparse the "MC: " part of Bukkit.getVersion() on each call.
 */
package app.reflect;

import org.bukkit.Bukkit;

public class ServerVersion {

    static final String NMS_VERSION;

    // Last segment of the CraftBukkit package name; falls back to a default when no real server is running.
    static {
        String[] parts = (
            (Bukkit.getServer() == null || Bukkit.getServer().getClass().getName().contains("Mockito") )
                ? "org.bukkit.craftbukkit.v1_14_R1"
                : Bukkit.getServer().getClass().getPackage().getName()
        ).split("\\.");
        // For org.bukkit.craftbukkit.v1_14_R1 the last segment is v1_14_R1.
        NMS_VERSION = parts[parts.length - 1];
    }

    public static int getMajorVersion() {
        String v = Bukkit.getVersion();

        // From a version ending "(MC: 1.14.4)" the remaining text is 1.14.4, so this returns 1.
        return Integer.parseInt(
            v.substring(v.indexOf("MC: ") + "MC: ".length())
                .replace(")", "")
                .split("\\.")[0]
        );
    }

    public static int getMinorVersion() {
        String v = Bukkit.getVersion();

        return Integer.parseInt(
            v.substring(v.indexOf("MC: ") + "MC: ".length())
                .replace(")", "")
                .split("\\.")[1]
        );
    }

    public static int getPatchVersion() {
        String v = Bukkit.getVersion();

        String[] spl = v.substring(v.indexOf("MC: ") + "MC: ".length())
            .replace(")", "")
            .split("\\.");

        // A two-part version such as 1.14 has no patch segment and yields 0.
        if (spl.length < 3) return 0;
        else return Integer.parseInt(
            spl[2]
        );
    }
}
