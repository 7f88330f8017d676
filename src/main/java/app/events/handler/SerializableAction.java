/*
 * Takes no arguments and returns nothing; a lambda of this type can be serialized, since the
 * interface extends Serializable.
 */
package app.events.handler;

import java.io.Serializable;

public interface SerializableAction extends Serializable {
    void fire();
}
