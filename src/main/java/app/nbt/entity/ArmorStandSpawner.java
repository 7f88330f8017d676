package app.nbt.entity;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import reflection.ReflectedType;
import reflection.TypeRegistry;

final class ArmorStandSpawner implements ArmorStandHandle {

  private Entity armorStand;

  @Override
  public Object spawn() {
    // Needs at least one loaded world; the stand always spawns at the first world's spawn
    // location.
    if (Bukkit.getWorlds().isEmpty()) {
      throw new IllegalStateException("Called me before at least one world was loaded...");
    }
    World world = Bukkit.getWorlds().get(0);
    armorStand = world.spawnEntity(world.getSpawnLocation(), EntityType.ARMOR_STAND);
    return ReflectedMethod.ENTITY_HANDLE.invoke(armorStand, new Object[0]).get();
  }

  @Override
  public void remove() {
    armorStand.remove();
  }

  // Looks up the type registered under "Entity".
  @Override
  public ReflectedType getEntityType() {
    return (ReflectedType) TypeRegistry.INSTANCE.find("Entity").get();
  }
}
