// Stand-in for the camera library's camera info as the stream spec resolver reads it: the camera's id and its active
// sensor area.
package unnamed;

import android.graphics.Rect;

public class CameraDetails {
    public final String cameraId;
    public final Rect sensorRect;

    public CameraDetails(String cameraId, Rect sensorRect) {
        this.cameraId = cameraId;
        this.sensorRect = sensorRect;
    }

    public String getCameraId() {
        return cameraId;
    }

    public Rect getSensorRect() {
        return sensorRect;
    }
}
