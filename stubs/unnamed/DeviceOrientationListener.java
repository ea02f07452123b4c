// Stand-in for the camera library's device orientation listener (an OrientationEventListener).
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

public abstract class DeviceOrientationListener extends OrientationEventListener {

    public DeviceOrientationListener(Context context) {
        super(context);
    }
}
