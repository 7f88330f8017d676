// Stand-in for Bukkit's Material: the item and block types the plug-in, its item config and the console use, old (1.12) and new names side by side.
package org.bukkit;

public enum Material {
    AIR(true), STONE(true), DIRT(true), GRASS_BLOCK(true), COBBLESTONE(true), CHEST(true), BARRIER(true),
    STAINED_GLASS_PANE(true), WHITE_BANNER(true),
    WOODEN_SWORD, WOOD_SWORD, STONE_SWORD, IRON_SWORD, GOLDEN_SWORD, GOLD_SWORD, DIAMOND_SWORD,
    WOODEN_AXE, STONE_AXE, IRON_AXE, GOLDEN_AXE, DIAMOND_AXE,
    LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS,
    CHAINMAIL_HELMET, CHAINMAIL_CHESTPLATE, CHAINMAIL_LEGGINGS, CHAINMAIL_BOOTS,
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
    GOLDEN_HELMET, GOLDEN_CHESTPLATE, GOLDEN_LEGGINGS, GOLDEN_BOOTS,
    GOLD_HELMET, GOLD_CHESTPLATE, GOLD_LEGGINGS, GOLD_BOOTS,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    BOW, ARROW, SHIELD, PLAYER_HEAD, SKULL_ITEM, NETHER_STAR, ENCHANTED_BOOK, BOOK, PAPER,
    EXPERIENCE_BOTTLE, EXP_BOTTLE, MINECART, STORAGE_MINECART, CHEST_MINECART, FIRE_CHARGE,
    DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT;

    private final boolean block;

    Material() { this(false); }

    Material(boolean block) { this.block = block; }

    public boolean isBlock() { return block; }

    public int getMaxStackSize() {
        String n = name();
        return n.matches(".*_(SWORD|AXE|HELMET|CHESTPLATE|LEGGINGS|BOOTS|MINECART)|BOW|SHIELD|MINECART|ENCHANTED_BOOK") ? 1 : 64;
    }

    /** The material for a name such as "stone_sword" or "minecraft:bow"; null when none. */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase().replaceFirst("^MINECRAFT:", "").replaceAll("[ -]", "_"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
