/*
 * Round-trips a GameProfile with a random id through NBT and throws NbtException unless a profile
 * comes back with the same id.
 */
package app2.tests.profile;

import nbt.NbtCompound;
import nbt.NbtException;
import nbt.NbtUtil;
import nbt.Tests;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

/**
 * Checks that a GameProfile written to NBT and read back keeps its id.
 */
public class ItemBuilder implements Tests.Nbt.Test {

    @Override
    public void run() {
        UUID uuid = UUID.randomUUID();
        NbtCompound tag = NbtUtil.gameProfileToNbt(new GameProfile(uuid,
                "random"));

        GameProfile newBuilder = NbtUtil.nbtToGameProfile(tag);
        // Only the id is compared, so a changed name still passes.
        if (newBuilder == null || !newBuilder.getId().equals(uuid)) {
            throw new NbtException("Error when converting a GameProfile from/to NBT!");
        }
    }
}
