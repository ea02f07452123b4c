/*
 * Receives one named event together with its parameters in a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface  BundleEventListener {
    void onEvent(String name, Bundle params);
}
