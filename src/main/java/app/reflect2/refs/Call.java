package app.reflect2.refs;

import java.io.Serializable;

/**
 * Serializable callback without arguments
 */
public interface Call extends Serializable{
    /**
     * Lambdas aimed at this type are serializable because it extends Serializable.
     */
    void callable();
}
