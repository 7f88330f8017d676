package app.crystal;

import item.CrystalItem;

import java.util.List;

import org.bukkit.event.inventory.InventoryCloseEvent;

class CrystalCloseTask implements Runnable {

	final CrystalHolder owner;
	final InventoryCloseEvent event;

	CrystalCloseTask(CrystalHolder holder, InventoryCloseEvent event) {
		owner = holder;
		this.event = event;
	}

	@Override
	public void run() {
		// Skips the hand-back when the player is again viewing the menu by the time this runs.
		if (owner.menu.getPlayers().contains(event.getPlayer())) return;
		for (CrystalItem crystal : (List<CrystalItem>) owner.storage.getCrystals())
			event.getPlayer().getInventory()
					.addItem(crystal.toItemStack());
	}

}
