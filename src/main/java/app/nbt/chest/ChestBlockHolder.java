/*
 * Gets a native tag object by placing a chest at the first world's spawn block and reading its
 * state through the Nbt factory; getValue must run before refresh, which restores that block.
 */
package app.nbt.chest;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

final class ChestBlockHolder implements DataHolder {

	private BlockState savedState;
	private NbtTypes.Tag tag;

	// Turns the spawn block into a chest to get a native tag; refresh() puts the old block back.
	@Override
	public Object getValue() {
		if (Bukkit.getWorlds().isEmpty()) {
			throw new IllegalStateException("Called me before at least one world was loaded...");
		}
		final World world = Bukkit.getWorlds().get(0);
		Block spawnStuff = world.getBlockAt(world.getSpawnLocation());
		// Captured before setType so refresh can put back the original block.
		savedState = spawnStuff.getState();
		spawnStuff.setType(Material.CHEST);
		// Re-read after setType so the state reflects the chest.
		BlockState state = spawnStuff.getState();
		Object nativeTag = Nbt.Factory.create(state, new Object[0]).toObject();
		tag = NbtTypes.Tag.of(nativeTag.getClass());
		return nativeTag;
	}

	@Override
	public void refresh() {
		// Forcing the update restores the saved type even though the block is now a chest.
		savedState.update(true);
	}

	@Override
	public NbtTypes.Tag getTag() {
		return this.tag;
	}
}
