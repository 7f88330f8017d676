/*
 * Spawns an armor stand at the first loaded world's spawn point and returns the server-internal
 * object behind it, obtained by reflectively invoking getHandle from the CraftBukkit entity class
 * on the spawned entity.
 */
package app.nbt.entity;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import app.reflect.ClassRef;
import app.reflect.MethodInvoker;
import app.reflect.Reflect;

final class ArmorStandSpawner implements ArmorStandHandle {

  private Entity armorStand;

  @Override
  public Object spawn() {
    // Requires at least one loaded world, otherwise fails fast.
    if (Bukkit.getWorlds().isEmpty()) {
      throw new IllegalStateException("Called me before at least one world was loaded...");
    }
    World world = Bukkit.getWorlds().get(0);
    armorStand = world.spawnEntity(world.getSpawnLocation(), EntityType.ARMOR_STAND);
    return ((MethodInvoker) ((ClassRef) Reflect.CRAFT_BUKKIT.load("entity.CraftEntity").get()).methods().named("getHandle").first().get()).invoke(armorStand, new Object[0]).get();
  }

  @Override
  public void remove() {
    // Assumes spawn has already assigned the field.
    armorStand.remove();
  }

  // Looks up the type registered under "Entity".
  @Override
  public ClassRef getEntityType() {
    return (ClassRef) Reflect.NMS.load("Entity").get();
  }
}
