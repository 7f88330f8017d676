package app.reflect2.refs;

import java.io.Serializable;

/**
 * Arguments are plain Objects, so implementations cast them as needed.
 */
public interface Handle extends Serializable{
    /**
     * Performs this operation on the given arguments.
     *
     * @param n the first input argument
     * @param m the second input argument
     */
    void accept(Object n, Object m);
}
