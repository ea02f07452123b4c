/*
 * Holds process-wide device state in static fields. getDeviceId creates a random UUID on its first
 * call, keeps it in deviceId, and returns that same value afterwards. It returns null once
 * CrashReporter lists this class or if generating the id throws.
 */
package unnamed;

import android.hardware.SensorManager;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceIdentity {
    public static final DeviceIdentity INSTANCE = new DeviceIdentity();
    public static String deviceId;
    public static volatile boolean ready;
    public static DataStore dataStore;
    public static SensorManager sensorManager;
    public static final ShakeDetector store = new ShakeDetector();
    public static final AtomicBoolean trackingEnabled = new AtomicBoolean(false);
    public static final AtomicBoolean firstRun = new AtomicBoolean(true);

    public static final String getDeviceId() {
        if (CrashReporter.reportedObjects.contains(DeviceIdentity.class)) {
            return null;
        }
        try {
            String str = deviceId;
            if (str == null) {
                str = UUID.randomUUID().toString();
                deviceId = str;
            }
            return str;
        } catch (Throwable th) {
            CrashReporter.report(DeviceIdentity.class, th);
            return null;
        }
    }
}
