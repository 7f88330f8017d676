package callbacks;

import java.io.Serializable;

/**
 * Both arguments are plain Object, so implementations must cast them themselves.
 */
public interface SerialBiConsumer extends Serializable {
  public void accept(Object first, Object second);
}
