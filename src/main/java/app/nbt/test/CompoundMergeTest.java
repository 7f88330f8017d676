/*
 * Checks that merging one compound into another copies the other's entries, throwing an exception
 * when the copied value fails to match.
 */
package app.nbt.test;

import nbt.NbtException;
import nbt.NbtContainer;

public class CompoundMergeTest implements nbt.Tests.Nbt.Test {

	@Override
	public void run() {
		NbtContainer compound = new NbtContainer();
		compound.putString("test1", "test");

		NbtContainer other = new NbtContainer();
		other.putString("test2", "test");
		other.getCompound("test").putLong("time", System.currentTimeMillis());

		compound.merge(other);

		// Both keys were given the value "test", so the two strings match only when "test2"
		// arrived through the merge.
		if(!compound.getString("test1").equals(compound.getString("test2"))) {
			throw new NbtException("Wasn't able to merge Compounds!");
		}
	}
	
}
