package app.events;

import java.io.Serializable;

/**
 * Serializable, so a lambda of this type serializes when everything it captures does.
 */
public interface Trigger extends Serializable {
    void fire();
}
