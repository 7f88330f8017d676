package Enchantment2.core.items;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import enchant.pitforge.PitforgeItem;

public class EnchantmentListener implements Listener{

	/**
	 * Prevents placing custom items as blocks
	 *
	 * @param event placed block event
	 */
	@EventHandler
	public void onBlockPlace (BlockPlaceEvent event) {
		// Any recognised custom item is blocked from placement; canUse is not consulted here.
		if (PitforgeItem.of(event.getItemInHand()) != null) {
			event.setCancelled(true);
		}
	}

	/**
	 * Cancels interactions with items the player may not use
	 *
	 * @param event interact event
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		// Off-hand events pass untouched, because only the main-hand item is checked below.
		if (event.getHand() != EquipmentSlot.HAND) {
			return;
		}
		if (event.isCancelled()) {
			return;
		}
		Player user = event.getPlayer();
		ItemStack interactionItem = user.getInventory().getItemInMainHand();
		// Empty hands need no permission check.
		if (interactionItem == null || interactionItem.getType().equals(Material.AIR)) {
			return;
		}

		if (!PitforgeItem.canUse(user, interactionItem)) {
			event.setCancelled(true);
		}
	}

	/**
	 * Cancels shooting bows the player may not use
	 *
	 * @param event shoot bow event
	 */
	@EventHandler
	public void onEntityShootBow (EntityShootBowEvent event) {
		if (event.isCancelled()) {
			return;
		}
		// Non-player shooters are never restricted.
		if (!(event.getEntity() instanceof Player)) { // is not a player
			return;
		}
		Player user = (Player) event.getEntity();
		ItemStack interactionItem = event.getBow();
		if (interactionItem == null || interactionItem.getType().equals(Material.AIR)) {
			return;
		}
		// The bow from the event decides, not whatever sits in the main hand.
		if (!PitforgeItem.canUse(user, interactionItem)) {
			event.setCancelled(true);
		}
	}

}
