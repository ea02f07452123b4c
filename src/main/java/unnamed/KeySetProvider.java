package unnamed;

import java.util.Set;

/**
 * Interface to get key set.
 *
 */
public interface KeySetProvider {

    /** Gets the key set. */
    Set keys();
}
