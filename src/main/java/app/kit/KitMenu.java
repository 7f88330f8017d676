/*
 * Builds and opens a two-row chest menu of Essentials kits for one player. open first fills all
 * slots with cancelled filler panes, then overwrites the slot of each KitType the player may use
 * with a minecart icon whose lore shows when the kit is available. Clicking an icon runs the
 * essentials kit command when the kit is ready or the player can bypass cooldowns. The same Menu
 * field is reused, so each open call adds a pane to it before building and showing it.
 */
package app.kit;

import Enchantment2.core.Enchantments;
import app.lib.Menu;
import app.lib.TradeItem;
import app.lib.pane.ItemPane;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.Kit;
import com.earth2me.essentials.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitMenu {

    private Menu menu;

    public KitMenu() {
        this.menu = new Menu(Enchantments.getInstance(), 2, ChatColor.DARK_GRAY + "Kits");
    }

    @SuppressWarnings("deprecation")
    public void open(Player p) {
        ItemPane pane = new ItemPane(0, 0, 9, this.menu.getRows());
        List<TradeItem> items = new ArrayList<>();

        ItemStack nullClick = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 8);

        final Essentials ess = Enchantments.getInstance().getEssentials();

        final User user = ess.getUser(p);

        // Fill every slot with a filler pane before the kits are placed
        for (int i = 0; i <= (this.menu.getRows() * 9) - 1; i++)
            items.add(new TradeItem(nullClick, event -> event.setCancelled(true)));

        // Each KitType's getSlot must be below rows*9 (18 for two rows); otherwise items.set
        // throws, the catch below prints it, and that kit is left out.
        for (KitType kt : KitType.values()) {

            // The permission node comes from the lowercased enum name, so a constant named FOO
            // checks essentials.kits.foo.
            if (p.hasPermission("essentials.kits." + kt.name().toLowerCase())) {

                try {

                    final Kit kit = new Kit(kt.name(), ess);

                    if (kit == null) {
                        Bukkit.getConsoleSender().sendMessage("Warning. Kit: " + kt.name() + " is NULL!");
                    } else {
                        // A storage minecart marks a usable kit: either getNextUse is 0, or the
                        // player has bypass or op. A plain minecart appears only when the kit is
                        // on cooldown and neither applies.
                        ItemStack item = kit.getNextUse(user) == 0 ? new ItemStack(Material.STORAGE_MINECART) : !p.hasPermission("essentials.kits.bypass") && !p.isOp() ? new ItemStack(Material.MINECART) : new ItemStack(Material.STORAGE_MINECART);

                        ItemMeta meta = item.getItemMeta();

                        meta.setDisplayName(kt.getDisplayName());

                        List<String> lore = new ArrayList<>();
                        // Any nonzero getNextUse counts as not ready. Players with the wildcard
                        // permission or op still see the claim text; others see the date, read as
                        // epoch milliseconds, or "never" when it is -1.
                        if (kit.getNextUse(user) != 0) {

                            if (p.hasPermission("*") || p.isOp())
                                lore.add(0, ChatColor.GRAY + "Click on this icon to recieve your kit.");
                            else {
                                SimpleDateFormat format = new SimpleDateFormat("MMMMM dd, yyyy, HH:mm:ss");
                                String formattedDate = format.format(new Date(kit.getNextUse(user)));
                                lore.add(0, ChatColor.GRAY + "Kit available in " + ((kit.getNextUse(user) == -1) ? "never" : formattedDate) + ".");
                            }
                        } else {
                            lore.add(0, ChatColor.GRAY + "Click on this icon to recieve your kit.");
                        }

                        meta.setLore(lore);
                        item.setItemMeta(meta);

                        items.set(kt.getSlot(), new TradeItem(item, event -> {
                            event.setCancelled(true);

                            // The clicked slot is mapped back through KitType.getKitAt, and the
                            // handler acts only if it resolves to this same kit.
                            if (KitType.getKitAt(event.getSlot(), p) == kt) {
                                try {
                                    // getNextUse is read again at click time, so a cooldown
                                    // started by an earlier claim is respected.
                                    if (kit.getNextUse(user) == 0) {
                                        p.performCommand("essentials:kit " + kt.name().toLowerCase());
                                        // Reopen so the icon shows the new cooldown
                                        open(p);
                                    } else {
                                        // While on cooldown, only bypass holders or ops get the
                                        // kit; for anyone else the click does nothing.
                                        if (p.hasPermission("essentials.kits.bypass") || p.isOp())
                                            p.performCommand("essentials:kit " + kt.name().toLowerCase());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        pane.setItems(items);
        // This handler cancels every click in the menu, including slots that have no TradeItem.
        this.menu.setClickHandler((Consumer<InventoryClickEvent>) this::onClick);

        menu.addPane(pane);
        menu.build();
        menu.open(p);
    }

    public void onClick(InventoryClickEvent event) {
        event.setCancelled(true);
    }
}
