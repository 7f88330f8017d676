/*
 * Wraps a file-backed DataStore holding level data, exposing it as a store or as a compound,
 * saving it, and reading and writing its Health entry.
 */
package app2.level;

import app2.DataStore;
import nbt.NbtCompound;
import nbt.NbtException;

import java.io.File;
import java.io.IOException;

public class LevelSaver {
	private final DataStore data;

	/**
	 * Protected, so only subclasses or app2.level classes can construct one.
	 */
	protected LevelSaver(File file) throws IOException {
		data = new DataStore(file);
	}

	public DataStore getStore() {
		return data;
	}

	/**
	 * Returns the same object as getStore, viewed as its NbtCompound supertype.
	 */
	public NbtCompound getHolder() {
		return data;
	}

	public void save() {
		try {
			data.save();
		} catch (IOException e) {
			// Rethrows as NbtException, which save does not declare, so callers need not catch
			// IOException.
			throw new NbtException("Error when saving level data!", e);
		}
	}

	public float getHealth() {
		return data.get("Health");
	}

	public void setHealth(float health) {
		data.set("Health", health);
	}
}
