/*
 * Takes one untyped argument and returns nothing; its lambdas are serializable.
 */
package app.events.handler;

import java.io.Serializable;

public interface SerializableHandler extends Serializable {

    void handle(Object value);

}
