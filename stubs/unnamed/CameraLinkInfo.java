// Stand-in for CameraX's camera info internal: v() the sensor rect.
package unnamed;

import android.graphics.Rect;

public class CameraLinkInfo {
    public Rect sensorRect = new Rect();

    public Rect v() {
        return sensorRect;
    }
}
