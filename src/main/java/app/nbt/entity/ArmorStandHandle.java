package app.nbt.entity;

import reflection.ReflectedType;

public interface ArmorStandHandle {

  /**
   * Returns an untyped Object, so callers cast it themselves.
   */
  Object spawn();

  void remove();

  ReflectedType getEntityType();
}
