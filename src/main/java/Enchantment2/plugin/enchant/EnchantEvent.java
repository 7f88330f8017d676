/*
 * Bukkit event that carries a custom enchantment, its item-type data and a player, all set once in
 * the constructor and read only through getters.
 */
package Enchantment2.plugin.enchant;

import Enchantment2.enchantments.custom.CustomEnchantment;
import app.enchant.ItemType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EnchantEvent extends Event {

    public static HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() {

        return handlers;
    }

    /**
     * Bukkit calls this static method when registering listeners, so it must hand back the same
     * shared list that getHandlers returns.
     */
    public static HandlerList getHandlerList() {

        return handlers;
    }

    private CustomEnchantment enchantment;
    private ItemType data;
    private Player player;
    public EnchantEvent(CustomEnchantment enchantment, ItemType data, Player player){

        this.enchantment = enchantment;
        this.data = data;
        this.player = player;
    }
    public CustomEnchantment getEnchantment() {
        return enchantment;
    }

    public ItemType getData() {
        return data;
    }

    public Player getPlayer() {
        return player;
    }
}
