package app.forge;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.ComponentBuilder;

import org.bukkit.event.Listener;

import plugin.api.event.ItemEvent;

public class EnchantProcListener implements Listener {

    public void onProc(ItemEvent event) {
        // The action bar keeps proc notices out of chat; § codes colour them gold and red.
        event.getPlayer().spigot().sendMessage(
                ChatMessageType.ACTION_BAR,
                new ComponentBuilder("§6Your " + event.getItem().getItemName() + " enchantment: §c" + event.getEnchant().getEnchantName() + " §6procced").create());
    }
}
