/*
 * Checked exception carrying a message and cause, constructible only within this package.
 */
package app.nbt.entity;

public class EntityLookupException extends Exception {

  EntityLookupException(String message, Throwable cause) {
    super(message, cause);
  }
}
