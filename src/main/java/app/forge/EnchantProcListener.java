/*
 * Shows a player, on the action bar, that one of their enchantments procced, naming the event
 * data's label and the enchantment's display name.
 */
package app.forge;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.ComponentBuilder;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import Enchantment2.plugin.enchant.EnchantEvent;

public class EnchantProcListener implements Listener {

    @EventHandler
    public void onProc(EnchantEvent event) {
        // The action bar keeps this frequent notice out of chat.
        event.getPlayer().spigot().sendMessage(
                ChatMessageType.ACTION_BAR,
                new ComponentBuilder("§6Your " + event.getData().getLabel() + " enchantment: §c" + event.getEnchantment().getDisplayName() + " §6procced").create());
    }
}
