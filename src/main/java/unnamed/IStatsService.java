/*
 * Binder interface with two calls: report a named event with a parameter map, or query a named
 * status as a string.
 */
package unnamed;

import android.os.IInterface;

import java.util.HashMap;

public interface IStatsService extends IInterface {
    void reportEvent(String eventName, HashMap params);
    String queryStatus(String name, HashMap params);
}
