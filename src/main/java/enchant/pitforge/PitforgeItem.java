/*
 * Defines a pitforge gear item with level, cost, rarity, display name and usability state, plus
 * static helpers. of reads the stack's ItemType NBT tag and, for the four pitforge kinds,
 * delegates to EnchantableItem.fromItem. canUse builds on of to gate use by comparing the player's
 * RPGLevels skill level against the item's cost, messaging the player on refusal.
 */
package enchant.pitforge;

import de.ninu.plugin.RPGLevels;
import de.ninu.plugin.rpglevels.skills.SkillPlayer;
import app.enchant.EnchantLevel;
import app.enchant.EnchantableItem;
import app.enchant.ItemType;
import app.enchant.Rarity;
import nbt.NbtItem;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface PitforgeItem {

    EnchantLevel getRequirement();
    ItemType getKind();

    Boolean isUsable();
    Boolean isLocked();
    Map getAttributes();

    // Getters and setters
    ItemStack getItem();
    int getLevel();
    void setLevel(int level);

    ItemStack toItemStack();

    void setSource(EnchantableItem item);
    String getDisplayName();
    void setDisplayName(String displayName);

    int getCost();

    Rarity getRarity();

    // Static methods
    public static PitforgeItem of(ItemStack itemStack) {

        NbtItem reader = new NbtItem(itemStack);

        // Stacks without the tag yield null, so callers treat them as ordinary items.
        if (!reader.hasTag("ItemType")) return null;

        // valueOf throws IllegalArgumentException if the upper-cased tag names no ItemType
        // constant; other constants fall through to null.
        switch (ItemType.valueOf(reader.getString("ItemType").toUpperCase())) {
            case PITFORGE_WEAPON:
            case PITFORGE_BOW:
            case PITFORGE_ARMOR:
            case PITFORGE_SHIELD:
                return EnchantableItem.fromItem(itemStack);
        }

        return null;

    }

    public static boolean canUse(Player player, ItemStack itemStack) {

        SkillPlayer skillPlayer = RPGLevels.INSTANCE.getSkillPlayerManager().get(player);
        // Players without skill data are refused outright.
        if (skillPlayer == null) return false;

        PitforgeItem pitforgeItem = PitforgeItem.of(itemStack);
        // Non-pitforge stacks are never restricted.
        if (pitforgeItem == null) return true;

        int requiredLevel = pitforgeItem.getCost();
        // For example, level 9 against cost 10 is refused, while level 10 passes.
        if (skillPlayer.getLevel() < requiredLevel) {
            player.sendMessage("§cYou must be at least level " + requiredLevel + " to use " + itemStack.getItemMeta().getDisplayName());
            return false;
        }

        return true;

    }

    void setUsable(boolean b);
}
