package core.util.lambda;

import java.io.Serializable;

// The serializable lambda types whose implementing methods LambdaAnnotations finds.
public interface SerializableLambdas {
  /**
   * Serializing a lambda of this type also requires its captured values to be serializable.
   */
  interface Callback extends Serializable {
    public void accept(Object arg);
  }

  /**
   * Both arguments are plain Object, so implementations must cast them themselves.
   */
  interface Task extends Serializable {
    public void accept(Object first, Object second);
  }

  /**
   * Extending Serializable makes lambdas targeting this interface serializable, not only classes.
   */
  interface Handler extends Serializable {
    public void callable();
  }
}
