/*
 * Binder interface for reporting an app event with its name, a bundle payload and a timestamp.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback3 extends IInterface {
    void notify(String appId, String eventName, Bundle payload, long timestamp);
}
