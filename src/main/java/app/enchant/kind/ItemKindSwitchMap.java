package app.enchant.kind;

/* synthetic */ class ItemKindSwitchMap {
    /**
     * Indexed by ordinal; a slot left 0 matches no switch case.
     */
    static final /* synthetic */ int[] $SwitchMap$app$enchant$kind$ItemKind = new int[ItemKind.values().length];

    static {
        // A missing constant leaves its slot 0 instead of failing class initialization.
        try {
            $SwitchMap$app$enchant$kind$ItemKind[ItemKind.LIGHTWEIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}

        try {
            $SwitchMap$app$enchant$kind$ItemKind[ItemKind.REINFORCED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}

        try {
            $SwitchMap$app$enchant$kind$ItemKind[ItemKind.PROTECTION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
