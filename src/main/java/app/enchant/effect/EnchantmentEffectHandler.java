package app.enchant.effect;

import Enchantment2.enchantments.custom.CustomEnchantment;
import app.enchant.EquipmentSlot;
import java.util.Map;
import nbt.NbtItem;
import org.bukkit.attribute.Attribute;
import org.bukkit.enchantments.Enchantment;

// Applies enchantment effects and reads and removes the matching enchantment
// settings from the configuration.
public abstract class EnchantmentEffectHandler implements EnchantmentHandler {

    Map<CustomEnchantment, Integer> levelMultipliers;
    EquipmentSlot modifierKey;
    NbtItem EnchantmentRegistry;

    /**
     * Applies the given effect.
     *
     * @param effect the effect to apply
     * @param level  the enchantment level
     */
    @Override
    public void apply(CustomEnchantment effect, int level) {
        // Only the default branch writes to the enchantments section, so remove, isEnchanted and
        // getEnchantmentLevel never see LIGHTWEIGHT, REINFORCED or PROTECTION.
        switch (effect) {
            case LIGHTWEIGHT:
                // The amount scales with the per-effect multiplier, not with level: a multiplier
                // of 3 gives 0.05 * 3 = 0.15.
                addAttribute(
                        Attribute.GENERIC_MOVEMENT_SPEED,
                        (0.05 * levelMultipliers.get(effect)),
                        1,
                        modifierKey);
                break;
            case REINFORCED:
                // Same scaling at 0.1 per step: a multiplier of 2 gives 0.2.
                addAttribute(
                        Attribute.GENERIC_MAX_HEALTH,
                        (0.1 * levelMultipliers.get(effect)),
                        1,
                        modifierKey);
                break;
            case PROTECTION:
                // The multiplier becomes the enchantment level, and the unsafe call lets it pass
                // the usual maximum.
                EnchantmentRegistry
                        .getItem()
                        .addUnsafeEnchantment(
                                Enchantment.PROTECTION_ENVIRONMENTAL,
                                levelMultipliers.get(effect));
                break;
            default:
                // Other effects are only recorded in the enchantments section
                EnchantmentRegistry.getSection("enchantments").set("enchantment." + effect.key(), level);
                break;
        }
    }

    /**
     * Removes the given effect from the enchantments section.
     *
     * @param effect the effect to remove
     */
    @Override
    public void remove(CustomEnchantment effect) {
        EnchantmentRegistry.getSection("enchantments").remove("enchantment." + effect.key());
    }

    /**
     * Determines whether the given effect is present in the enchantments section.
     *
     * @param effect the effect to check
     * @return {@code true} if this effect is present, {@code false} otherwise
     */
    @Override
    public boolean isEnchanted(CustomEnchantment effect) {
        // The "enchantment." prefix must match the one apply and remove use.
        return EnchantmentRegistry.getSection("enchantments")
                .keys()
                .contains("enchantment." + effect.key());
    }

    /**
     * Retrieves the level of the specified enchantment effect.
     *
     * @param enchantmentEffect the enchantment effect to check
     * @return the level of the enchantment
     */
    @Override
    public int getEnchantmentLevel(
            CustomEnchantment enchantmentEffect) {
        return EnchantmentRegistry.getSection("enchantments").getInt("enchantment." + enchantmentEffect.key());
    }

}
