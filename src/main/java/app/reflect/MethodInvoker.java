/*
 * Wraps a reflective Method and invokes it through Safe.call with access forced; invokers compare
 * equal by exact class and method.
 */
package app.reflect;

import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.util.Objects;

public class MethodInvoker extends ExecutableInvoker {
  public MethodInvoker(Method method) {
    super(method);
  }

  protected ExecutableInvoker self() {
    return this;
  }

  public Method getMethod() {
    // Reads through super because getExecutable is overridden to call this method, which would
    // otherwise recurse forever.
    return (Method) super.getExecutable();
  }

  // Forces accessibility before invoking; the outcome is wrapped by Accessor.call.
  public Result invoke(Object receiver, Object... args) {
    return Safe.call(() -> {
      Method method = getMethod();
      method.setAccessible(true);
      return method.invoke(receiver, args);
    });
  }

  // Invokes without a receiver, as for a static method.
  public Result invoke(Object... args) {
    // Passing the array as a second argument makes this resolve to the receiver overload above,
    // not back to itself.
    return invoke(null, args);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes keeps subclass instances unequal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MethodInvoker other = (MethodInvoker) o;
    return Objects.equals(getMethod(), other.getMethod());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getMethod());
  }

  @Override
  public Executable getExecutable() {
    return getMethod();
  }

  @Override
  protected Invocable target() {
    return self();
  }
}
