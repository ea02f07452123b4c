/*
 * Registers itself in the constructor, so listening starts with no further call, but it reports
 * nothing until callbackHolder is set. Each reading is turned into g per axis and combined into
 * one magnitude. A reading over the threshold that comes within the slop window of the last
 * reported shake is dropped.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from construction on and reports a shake (a push of more than 2.7 g)
 * to its callback holder, at most once every 500 ms. The owner unregisters it from sensorManager.
 */
public class ShakeDetector2 implements SensorEventListener {
    public static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    public static final long SHAKE_SLOP_MILLIS = 500L;
    public final SensorManager sensorManager;
    public ShakeCallbackHolder callbackHolder;
    public long lastShakeTime;

    public ShakeDetector2(Context context) {
        // With a null context, or no sensor service or accelerometer, nothing is registered and no
        // events arrive.
        this.sensorManager = context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (this.sensorManager != null) {
            Sensor accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                this.sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (this.callbackHolder == null || event.values.length < 3) {
            return;
        }
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Example: values (0, 0, 9.81) give about 1.0 g, a phone at rest; 29.43 on one axis gives
        // about 3.0 g, above 2.7, so it counts as a shake.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            long now = System.currentTimeMillis();
            // lastShakeTime starts at 0, so the first shake passes; a second one 300 ms later is
            // dropped because last + 500 > now.
            if (this.lastShakeTime + SHAKE_SLOP_MILLIS > now) {
                return;
            }
            this.lastShakeTime = now;
            this.callbackHolder.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
