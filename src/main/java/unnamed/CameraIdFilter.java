/*
 * Narrows a list of camera entries to the single entry whose name matches the name of the
 * configured controller.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CameraIdFilter implements ListTransform {
    public final ViewController cameraInfo;

    public CameraIdFilter(ViewController cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final List transform(List cameraList) {
        // The first entry with an equal name wins, and later duplicates are ignored.
        String id = cameraInfo.getName();
        for (Object o : cameraList) {
            // An element of another type throws ClassCastException here.
            CameraEntry cameraEntry = (CameraEntry) o;
            Preconditions2.checkArgument(cameraEntry instanceof ViewController);
            if (((ViewController) cameraEntry).getName().equals(id)) {
                return Collections.singletonList(cameraEntry);
            }
        }
        Logger2.logError(Analytics.buildMessage("Unable to find camera with id ", id, " from list of available cameras."));
        // A missing camera gives null, not an empty list, after the error has been logged.
        return null;
    }
}
