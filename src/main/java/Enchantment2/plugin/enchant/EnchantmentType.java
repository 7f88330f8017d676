package Enchantment2.plugin.enchant;

public enum EnchantmentType {

    /**
     * Each constant carries a readable label that getDescription returns.
     */
    SWORD("Weapon Enchantment"),BOW("Bow Enchantment"),ARMOR("Armor Enchantment");



    String description;
    EnchantmentType(String description){

        this.description = description;
    }

    public String getDescription(){

        return description;
    }
}
