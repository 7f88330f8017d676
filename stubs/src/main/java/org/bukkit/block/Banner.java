// Stand-in for Bukkit's Banner block state: a base colour and a list of patterns (a shield's design).
package org.bukkit.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.banner.Pattern;

public class Banner extends BlockState {
    /**
     * The base colour starts as WHITE whatever the material, whereas in Bukkit a placed banner's
     * state takes its base colour from the colour of its banner block.
     */
    private DyeColor baseColor = DyeColor.WHITE;
    private List<Pattern> patterns = new ArrayList<>();

    public Banner(Material type) { super(type); }

    public DyeColor getBaseColor() { return baseColor; }

    public void setBaseColor(DyeColor color) { baseColor = color; }

    public List<Pattern> getPatterns() { return new ArrayList<>(patterns); }

    public void setPatterns(List<Pattern> patterns) { this.patterns = new ArrayList<>(patterns); }

    @Override
    public Banner copy() {
        Banner b = new Banner(getType());
        b.baseColor = baseColor;
        b.patterns = new ArrayList<>(patterns);
        return b;
    }

    @Override
    public boolean equals(Object o) { return super.equals(o) && ((Banner) o).baseColor == baseColor && ((Banner) o).patterns.equals(patterns); }

    @Override
    public int hashCode() { return Objects.hash(baseColor, patterns); }

    @Override
    public String toString() { return "banner " + baseColor + " " + patterns; }
}
