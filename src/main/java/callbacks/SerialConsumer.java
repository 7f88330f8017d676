package callbacks;

import java.io.Serializable;

/**
 * Serializing a lambda of this type also requires its captured values to be serializable.
 */
public interface SerialConsumer extends Serializable {
  public void accept(Object arg);
}
