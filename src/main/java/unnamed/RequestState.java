package unnamed;

import java.util.HashMap;

/**
 * Plain holder of public mutable fields with no synchronization, so callers coordinate any shared
 * access.
 */
public final class RequestState {

    public HashMap entries;
    public String name;
    public ValueUpdateCallback callback;
    public boolean enabled;
    // Set when the request was aborted; a failure of an aborted request is not reported.
    public boolean cancelled;

}
