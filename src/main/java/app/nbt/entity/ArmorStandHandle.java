/*
 * Spawns and removes an armor stand and exposes an entity class reference.
 */
package app.nbt.entity;

import app.reflect.ClassRef;

public interface ArmorStandHandle {

  Object spawn();

  void remove();

  ClassRef getEntityType();
}
