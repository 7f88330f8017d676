/*
 * Three item categories, each holding a fixed display label that both getDescription and getTitle
 * return unchanged.
 */
package Enchantment2.enchantments.custom;

public enum ItemCategory {

    SWORD("Weapon Enchantment"),BOW("Bow Enchantment"),ARMOR("Armor Enchantment");



    String description;
    ItemCategory(String description){

        this.description = description;
    }

    public String getDescription(){

        return description;
    }

    public String getTitle() { return getDescription(); }
}
