package menus.gui.inventory;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public final class Inventories {

    /**
     * The forge, one inventory shared by everyone who runs /item.
     */
    public static final Inventory PITFORGE = Bukkit.createInventory(null, 27, "Pitforge");

    private Inventories() {}
}
