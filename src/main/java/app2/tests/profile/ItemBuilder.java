package app2.tests.profile;

import app2.TestFailedException;
import app2.NbtCompound;
import app2.NbtUtil;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

/**
 * Checks that a GameProfile written to NBT and read back keeps its id.
 */
public class ItemBuilder implements SelfTest {

    @Override
    public void run() {
        // A fresh random id each run avoids passing on one fixed value.
        UUID uuid = UUID.randomUUID();
        NbtCompound tag = NbtUtil.gameProfileToNbt(new GameProfile(uuid,
                "random"));

        GameProfile newBuilder = NbtUtil.nbtToGameProfile(tag);
        // Null is checked first so a failed read fails the test cleanly; only the id is compared,
        // not the name.
        if (newBuilder == null || !newBuilder.getId().equals(uuid)) {
            throw new TestFailedException("Error when converting a GameProfile from/to NBT!");
        }
    }
}
