package app.reflect2.functions;

import java.io.Serializable;

/**
 * Serializable callback taking one argument
 */
public interface SerializableConsumer extends Serializable{
    /**
     * Performs this operation on the given argument.
     *
     * @param n the input argument
     */
    void accept(Object n);
}
