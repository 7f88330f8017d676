// Stand-in for Bukkit's LeatherArmorMeta: the dye colour of leather armour.
package org.bukkit.inventory.meta;

import java.util.Objects;
import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
    /** Undyed leather. */
    private static final Color DEFAULT = Color.fromRGB(0xA06540);
    private Color color = DEFAULT;

    @Override
    public boolean equals(Object o) { return super.equals(o) && color.equals(((LeatherArmorMeta) o).color); }

    @Override
    public int hashCode() { return Objects.hash(super.hashCode(), color); }

    @Override
    public String toString() { return super.toString() + (color.equals(DEFAULT) ? "" : " color=" + color); }
}
