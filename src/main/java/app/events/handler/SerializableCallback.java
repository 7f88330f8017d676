/*
 * Takes two untyped arguments and returns nothing; its lambdas are serializable.
 */
package app.events.handler;

import java.io.Serializable;

public interface SerializableCallback extends Serializable {

    void handle(Object first, Object second);
}
