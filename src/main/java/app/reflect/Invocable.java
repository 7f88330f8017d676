/*
 * Declares an abstract base whose subclasses supply the Invocable they target.
 */
package app.reflect;

public abstract class Invocable {
  protected abstract Invocable target();
}
