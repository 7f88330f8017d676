// Stand-in for an RPGLevels skill player: a player's level.
package de.ninu.plugin.rpglevels.skills;

public class SkillPlayer {
    private int level = 1;

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }
}
