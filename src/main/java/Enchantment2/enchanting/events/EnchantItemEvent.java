/*
 * Carries an enchanting action's two offers, player, inventory, level and options to listeners,
 * which may flag it cancelled. Both handler accessors return one static list, which Bukkit uses to
 * find listeners.
 */
package Enchantment2.enchanting.events;

import org.bukkit.enchantments.EnchantmentOffer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

public class EnchantItemEvent extends Event {
	
	/**
	 * Shared by every instance, so all listeners for this event type register in one list.
	 */
	public static HandlerList handlers = new HandlerList();
	/**
	 * Boxed, so setCancelled(null) makes getCancelled return null; the flag matters only to code
	 * that reads it after dispatch.
	 */
	private Boolean cancelled = false;
	private EnchantmentOffer firstOffer;
	private EnchantmentOffer secondOffer;
	private Player player;
	private Inventory inventory;
	private int level;
	private EnchantmentOptions options;
	
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
	
	/**
	 * Stores each value as passed, with no null checks; the cancel flag starts false.
	 */
	public EnchantItemEvent(EnchantmentOffer firstOffer, EnchantmentOffer secondOffer, Player player, Inventory inventory, int level, EnchantmentOptions options) {
		this.firstOffer = firstOffer;
		this.secondOffer = secondOffer;
		this.player = player;
		this.inventory = inventory;
		this.level = level;
		this.options = options;
	}
	
	public EnchantmentOptions getOptions() {
		return this.options;
	}
	public int getLevel() {
		return this.level;
	}
	
	public Inventory getInventory() {
		return this.inventory;
	}
	public Player getPlayer() {
		return this.player;
	}
	public void setCancelled(Boolean bool) {
		this.cancelled = bool;
	}
	
	public Boolean getCancelled() {
		return this.cancelled;
	}
	public EnchantmentOffer getFirstOffer() {
		return this.firstOffer;
	}
	public EnchantmentOffer getSecondOffer() {
		return this.secondOffer;
	}
}
