// Stand-in for Bukkit's EntityType: the kinds of entity the plug-in and the console spawn, each with its class.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(Player.class), ZOMBIE(Zombie.class), WOLF(Wolf.class), ARMOR_STAND(ArmorStand.class), ARROW(Arrow.class),
    FIREBALL(Fireball.class), DROPPED_ITEM(Item.class);

    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) { this.entityClass = entityClass; }

    public Class<? extends Entity> getEntityClass() { return entityClass; }
}
