/*
 * Maps three CustomEnchantment constants, by ordinal, to case numbers 1 to 3; every other constant
 * stays 0.
 */
package app.enchant.kind;

import Enchantment2.enchantments.custom.CustomEnchantment;

/* synthetic */ class ItemKindSwitchMap {
    static final /* synthetic */ int[] $SwitchMap$app$enchant$kind$ItemKind = new int[CustomEnchantment.values().length];

    static {
        // Separate try blocks let a constant missing at run time leave its slot 0 without skipping
        // the rest.
        try {
            $SwitchMap$app$enchant$kind$ItemKind[CustomEnchantment.LIGHTWEIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}

        try {
            $SwitchMap$app$enchant$kind$ItemKind[CustomEnchantment.REINFORCED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}

        try {
            $SwitchMap$app$enchant$kind$ItemKind[CustomEnchantment.PROTECTION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
