package callbacks;

import java.io.Serializable;

/**
 * Extending Serializable makes lambdas targeting this interface serializable, not only classes.
 */
public interface SerialCallable extends Serializable {
  public void callable();
}
