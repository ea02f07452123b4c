/*
 * Callback interface whose single method receives a Map result.
 */
package unnamed;

import java.util.Map;

public interface MapCallback {
    void onResult(Map map);
}
