/*
 * Turns raw orientation degrees into a rotation code from 0 to 3, stores it in the shared
 * CameraRotationProvider, and tells each registered RotationListener when it changes. Once a
 * rotation is known, 10-degree dead bands around each boundary keep the current value, so small
 * wobbles near a boundary cause no change.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationListener extends DeviceOrientationListener {

	public final CameraRotationProvider orientationState;

	public OrientationListener(CameraRotationProvider cameraRotationProvider, Context context) {
		super(context);
		this.orientationState = cameraRotationProvider;
	}

	@Override
	public final void onOrientationChanged(int orientation) {
		int rotation;
		// An orientation of -1 is ignored, and no rotation is computed for it.
		if (orientation == -1) {
			return;
		}
		CameraRotationProvider cameraRotationProvider = this.orientationState;
		int lastRotation = cameraRotationProvider.lastRotation;
		// With a known rotation the bands are narrower: 320–40 gives 0, 50–130 gives 3, 140–220
		// gives 2 and 230–310 gives 1. For example, 45 degrees with lastRotation 0 falls in a gap
		// and stays 0.
		if (lastRotation != -1) {
			if ((orientation < 0 || orientation >= 40) && (320 > orientation || orientation >= 360)) {
				if (50 <= orientation && orientation < 130) {
					rotation = 3;
				} else if (140 <= orientation && orientation < 220) {
					rotation = 2;
				} else {
					rotation = (230 > orientation || orientation >= 310) ? lastRotation : 1;
				}
			} else {
				rotation = 0;
			}
		} else if (orientation >= 0 && orientation < 45) {
			rotation = 0;
		} else if (45 <= orientation && orientation < 135) {
			rotation = 3;
		} else if (135 <= orientation && orientation < 225) {
			rotation = 2;
		} else {
			rotation = (225 > orientation || orientation >= 315) ? 0 : 1;
		}
		CameraRotationProvider cameraRotationProvider2 = this.orientationState;
		if (cameraRotationProvider2.lastRotation != rotation) {
			cameraRotationProvider2.lastRotation = rotation;
			Iterable<RotationListener> snapshot;
			// The listeners are copied under the lock and called after it is released, so
			// callbacks run without holding it.
			synchronized (cameraRotationProvider2.lock) {
				snapshot = CollectionUtils3.toList(cameraRotationProvider2.listeners.values());
			}
			for (RotationListener rotationListener : snapshot) {
				rotationListener.scheduleRotation(rotation);
			}
		}
	}
}
