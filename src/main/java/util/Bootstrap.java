/*
 * Runs each self-test in turn and catches runtime and linkage errors, so a failing test is logged
 * at SEVERE and the next one still runs.
 */
package util;

import app.nbt.test.CompoundMergeTest;
import app2.tests.profile.ItemBuilder;
import java.util.logging.Level;
import java.util.logging.Logger;
import nbt.Tests;
import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

// Runs the self-tests when the plug-in loads; a failing one is logged and the load goes on.
public final class Bootstrap {
    private Bootstrap() {
    }

    public static void init() {
        run(new CompoundMergeTest(), new ItemBuilder());
    }

    static void run(Tests.Nbt.Test... tests) {
        for (Tests.Nbt.Test test : tests) {
            try {
                test.run();
            } catch (RuntimeException | LinkageError e) {
                // Falls back to Bukkit's global logger when there is no server yet or no plug-in
                // named Enchantments is registered.
                Plugin plugin = Bukkit.getServer() == null ? null : Bukkit.getPluginManager().getPlugin("Enchantments");
                Logger logger = plugin != null ? plugin.getLogger() : Bukkit.getLogger();
                logger.log(Level.SEVERE, "Self-test " + test.getClass().getSimpleName() + " failed", e);
            }
        }
    }
}
