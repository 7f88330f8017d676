// Stand-in for Bukkit's SkullMeta: a head's owner, kept as a GameProfile in the field "profile" (which code reaches by reflection).
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;
import java.util.Objects;

public class SkullMeta extends ItemMeta {
    private GameProfile profile;

    public String getOwner() { return profile == null ? null : profile.getName(); }

    public boolean setOwner(String owner) {
        profile = owner == null ? null : new GameProfile(null, owner);
        return true;
    }

    @Override
    public boolean equals(Object o) { return super.equals(o) && Objects.equals(key(), ((SkullMeta) o).key()); }

    @Override
    public int hashCode() { return Objects.hash(super.hashCode(), key()); }

    private String key() { return profile == null ? null : profile.getId() + "/" + profile.getName(); }

    @Override
    public String toString() { return super.toString() + (profile == null ? "" : " owner=" + profile.getName()); }
}
