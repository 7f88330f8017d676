package app.kit;

import org.bukkit.entity.Player;

/**
 * The kits of /givekit as the kit menu shows them. Each is claimed through the Essentials kit of
 * the same name, which a player may use with essentials.kits.<name>.
 */
public enum KitType {

    NEW("§aNew Kit", 1), REDEMPTION("§cRedemption Kit", 3), RANDOM("§eRandom Kit", 5), ARCHER("§6Archer Kit", 7);

    private final String displayName;
    private final int slot;

    KitType(String displayName, int slot) {
        this.displayName = displayName;
        this.slot = slot;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getSlot() {
        return slot;
    }

    /**
     * The kit at this slot of the kit menu, or null when there is none or the player may not use it.
     */
    public static KitType getKitAt(int slot, Player player) {
        for (KitType kit : values()) {
            if (kit.slot == slot && player.hasPermission("essentials.kits." + kit.name().toLowerCase())) return kit;
        }
        return null;
    }
}
