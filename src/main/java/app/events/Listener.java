package app.events;

import java.io.Serializable;

/**
 * A lambda of this type serializes only if its captured values do.
 */
public interface Listener extends Serializable {

    void handle(Object value);

}
