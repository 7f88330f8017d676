// Stand-in for Bukkit's Sound: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    BLOCK_ANVIL_USE, BLOCK_LAVA_AMBIENT, ENTITY_ENDERDRAGON_FLAP, ENTITY_ENDERMEN_TELEPORT, ENTITY_ITEM_BREAK,
    ENTITY_WOLF_HOWL, ITEM_SHIELD_BREAK
}
