// Stand-in for Bukkit's Color: an RGB colour (leather armour dye).
package org.bukkit;

public final class Color {
    private final int rgb;

    private Color(int rgb) { this.rgb = rgb; }

    public static Color fromRGB(int red, int green, int blue) {
        if ((red | green | blue) >> 8 != 0) throw new IllegalArgumentException("Colour channel out of 0-255: " + red + "," + green + "," + blue);
        return new Color(red << 16 | green << 8 | blue);
    }

    @Override
    public boolean equals(Object o) { return o instanceof Color c && c.rgb == rgb; }

    @Override
    public int hashCode() { return rgb; }

    /**
     * Gives #RRGGBB, for example #FF8000; Bukkit's Color prints another format.
     */
    @Override
    public String toString() { return String.format("#%06X", rgb); }
}
