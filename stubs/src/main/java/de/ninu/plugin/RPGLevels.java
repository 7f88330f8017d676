// Stand-in for the RPGLevels plug-in: skill levels per player and experience bottles.
package de.ninu.plugin;

import de.ninu.plugin.rpglevels.ExpBottleManager;
import de.ninu.plugin.rpglevels.skills.SkillPlayerManager;
import org.bukkit.plugin.java.JavaPlugin;

public class RPGLevels extends JavaPlugin {
    public static RPGLevels INSTANCE;
    private final SkillPlayerManager skillPlayerManager = new SkillPlayerManager();
    private final ExpBottleManager expBottleManager = new ExpBottleManager();

    @Override
    public void onEnable() {
        INSTANCE = this;
        getServer().getPluginManager().registerEvents(skillPlayerManager, this);
    }

    public SkillPlayerManager getSkillPlayerManager() {
        return skillPlayerManager;
    }

    public ExpBottleManager getExpBottleManager() {
        return expBottleManager;
    }
}
