/*
 * Returns the crystals in a trade-in menu's left pane to a player who closed it, unless that
 * player is still viewing the menu.
 */
package app.menu;

import app.lib.TradeItem;

import org.bukkit.event.inventory.InventoryCloseEvent;

class CrystalCloseTask implements Runnable {

	final TradeInMenu owner;
	final InventoryCloseEvent event;

	CrystalCloseTask(TradeInMenu holder, InventoryCloseEvent event) {
		owner = holder;
		this.event = event;
	}

	@Override
	public void run() {
		if (owner.menu.getPlayers().contains(event.getPlayer())) return;
		for (TradeItem crystal : owner.leftPane.getItems())
			event.getPlayer().getInventory()
					.addItem(crystal.toItemStack());
		// Clearing stops a later run from returning the same crystals again.
		owner.leftPane.getItems().clear();
	}

}
