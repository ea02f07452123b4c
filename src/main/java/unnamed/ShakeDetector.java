/*
 * Listens to sensor events, scales the first three values to units of standard gravity and calls
 * runOnceIfEnabled on the listener when the vector's magnitude exceeds 2.3 g. Each callback is
 * skipped while this instance is in CrashReporter.reportedObjects. Any throwable raised during
 * handling is passed to CrashReporter.report rather than propagated.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class ShakeDetector implements SensorEventListener {
    public TaggedCallback listener;

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (CrashReporter.reportedObjects.contains(this)) {
            return;
        }
        try {
            // A null sensor makes this throw NullPointerException, which is caught and reported.
            sensor.getClass();
        } catch (Throwable throwable) {
            CrashReporter.report(this, throwable);
        }
    }

    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (CrashReporter.reportedObjects.contains(this)) {
            return;
        }
        try {
            sensorEvent.getClass();
            TaggedCallback listener = this.listener;
            if (listener != null) {
                // acceleration expressed in units of standard gravity
                float[] values = sensorEvent.values;
                float x = values[0];
                double gX = x / 9.80665f;
                float y = values[1];
                double gY = y / 9.80665f;
                float z = values[2];
                double gZ = z / 9.80665f;
                // Magnitude of the g-scaled vector: values (20, 10, 9.80665) give about 2.04, 1.02
                // and 1.0 g, sqrt(6.2) ≈ 2.49, which fires; a device lying still reads about 1 g
                // and does not.
                if (Math.sqrt((gZ * gZ) + ((gY * gY) + (gX * gX))) > 2.3d) {
                    listener.runOnceIfEnabled();
                }
            }
        } catch (Throwable throwable) {
            CrashReporter.report(this, throwable);
        }
    }
}
