package Enchantment2.plugin.enchant;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EnchantEvent extends Event {

    public static HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() {

        return handlers;
    }

    /**
     * Bukkit calls this static method reflectively when registering listeners, so it must return
     * the same list getHandlers gives.
     */
    public static HandlerList getHandlerList() {

        return handlers;
    }

    private CustomEnchantment enchantment;
    private EnchantmentRegistry.EnchantmentData data;
    private Player player;
    /**
     * Arguments are stored without null checks.
     */
    public EnchantEvent(CustomEnchantment enchantment, EnchantmentRegistry.EnchantmentData data, Player player){

        this.enchantment = enchantment;
        this.data = data;
        this.player = player;
    }
    public CustomEnchantment getEnchantment() {
        return enchantment;
    }

    public EnchantmentRegistry.EnchantmentData getData() {
        return data;
    }

    public Player getPlayer() {
        return player;
    }
}
