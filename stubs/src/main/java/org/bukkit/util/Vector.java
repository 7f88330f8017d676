// Stand-in for Bukkit's Vector: a mutable x, y, z triple (velocities, directions).
package org.bukkit.util;

public class Vector implements Cloneable {
    private double x, y, z;

    public Vector() {
    }

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector multiply(double m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    public Vector multiply(int m) { return multiply((double) m); }

    @Override
    public Vector clone() { return new Vector(x, y, z); }

    /**
     * Compares coordinates exactly; Bukkit's Vector treats them as equal within a small epsilon.
     */
    @Override
    public boolean equals(Object o) { return o instanceof Vector v && v.x == x && v.y == y && v.z == z; }

    @Override
    public int hashCode() { return java.util.Objects.hash(x, y, z); }

    @Override
    public String toString() { return x + "," + y + "," + z; }
}
