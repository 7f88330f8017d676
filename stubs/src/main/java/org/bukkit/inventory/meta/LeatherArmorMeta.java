// Stand-in for Bukkit's LeatherArmorMeta: the meta kind of leather armour (the plug-in only tests for it).
package org.bukkit.inventory.meta;

public class LeatherArmorMeta extends ItemMeta {
}
