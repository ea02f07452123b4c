// Stand-in for the crash reporter's custom keys (Crashlytics' KeysMap of the user metadata): the key-value attributes
// attached to reports, read under the object's lock.
package unnamed;

import java.util.HashMap;

public final class CustomKeys {
    public final HashMap attributes = new HashMap();
}
