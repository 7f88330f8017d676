// Stand-in for Bukkit's banner Pattern: a pattern type in a dye colour.
package org.bukkit.block.banner;

import java.util.Objects;
import org.bukkit.DyeColor;

/**
 * Unlike Bukkit's Pattern, this stub has no getColor or getPattern.
 */
public class Pattern {
    private final DyeColor color;
    private final PatternType pattern;

    public Pattern(DyeColor color, PatternType pattern) {
        this.color = color;
        this.pattern = pattern;
    }

    @Override
    public boolean equals(Object o) { return o instanceof Pattern p && p.color == color && p.pattern == pattern; }

    @Override
    public int hashCode() { return Objects.hash(color, pattern); }

    @Override
    public String toString() { return (pattern == null ? "?" : pattern.getIdentifier()) + "," + color; }
}
