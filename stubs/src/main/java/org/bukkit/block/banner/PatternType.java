// Stand-in for Bukkit's banner PatternType: the banner patterns with their short identifiers ("bo", "cr" ...).
package org.bukkit.block.banner;

public enum PatternType {
    CROSS("cr"), BORDER("bo");

    private final String identifier;

    PatternType(String identifier) { this.identifier = identifier; }

    public String getIdentifier() { return identifier; }

    /** The type with this identifier; null when none. */
    public static PatternType getByIdentifier(String identifier) {
        for (PatternType t : values()) if (t.identifier.equals(identifier)) return t;
        return null;
    }
}
