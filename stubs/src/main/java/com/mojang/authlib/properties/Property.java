// Stand-in for authlib's profile Property: a named value (e.g. base64 skin textures).
package com.mojang.authlib.properties;

public class Property {
    private final String name, value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() { return value; }
}
