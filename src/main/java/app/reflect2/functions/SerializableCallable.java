package app.reflect2.functions;

import java.io.Serializable;

/**
 * Serializable callback without arguments
 */
public interface SerializableCallable extends Serializable{
    /**
     * Lambdas aimed at this type are serializable because it extends Serializable.
     */
    void callable();
}
