package app.reflect2.refs;

import java.io.Serializable;

/**
 * Serializable callback taking one argument
 */
public interface Ref extends Serializable{
    /**
     * Performs this operation on the given argument.
     *
     * @param n the input argument
     */
    void accept(Object n);
}
