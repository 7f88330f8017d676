package app.events;

import java.io.Serializable;

/**
 * Takes two values per call; serializes under the same rule as Listener.
 */
public interface PairListener extends Serializable {

    void handle(Object first, Object second);
}
