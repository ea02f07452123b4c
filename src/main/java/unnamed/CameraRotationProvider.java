/*
 * Shares one orientation-sensing thread among registered rotation listeners, each delivered
 * through its own executor. Every change to the listener map or the thread fields happens under
 * lock. Adding the first listener starts a HandlerThread and posts a task to it. Removing the last
 * listener posts a shutdown task holding the old thread and sensor listener, then clears the
 * fields so a later add starts fresh. A new listener is sent the last known rotation at once if
 * one exists.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

public final class CameraRotationProvider {
    public final Context appContext;
    public final Object lock;
    public final LinkedHashMap listeners;
    public HandlerThread rotationThread;
    public Handler rotationHandler;
    public DeviceOrientationListener sensorListener;
    /**
     * -1 means no rotation is known yet; volatile so that reads outside the lock see the latest
     * write.
     */
    public volatile int lastRotation;
    public final LazyPreferences rotationSupported;
    public volatile boolean isClosed;

    public CameraRotationProvider(Context context) {
        Objects.requireNonNull(context);
        this.lock = new Object();
        this.listeners = new LinkedHashMap<>();
        this.lastRotation = -1;
        // The support check is wrapped lazily and is evaluated on the first addListener call.
        OrientationSupportCheck sup = new OrientationSupportCheck(this, (byte) 21);
        this.rotationSupported = new LazyPreferences(sup);
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext);
        this.appContext = applicationContext;
    }

    public final void addListener(TaggedListener taggedRotationListener, ScheduledExecutorService ss) {
        Objects.requireNonNull(ss);
        Objects.requireNonNull(taggedRotationListener);
        synchronized (this.lock) {
            // Adds are ignored after close or when the support check yields false.
            if (this.isClosed || !(Boolean) this.rotationSupported.getValue()) {
                return;
            }
            final RotationListenerWrapper rotationListenerRunnable = new RotationListenerWrapper(taggedRotationListener, ss);
            this.listeners.put(taggedRotationListener, rotationListenerRunnable);
            int i = this.lastRotation;
            // Replays the last rotation so a new listener does not have to wait for the next
            // change.
            if (i != -1) {
                rotationListenerRunnable.scheduleRotation(i);
            }
            // Only the first listener starts the thread and posts the task; later listeners share
            // them.
            if (this.listeners.size() == 1) {
                if (this.rotationThread == null) {
                    HandlerThread hx = new HandlerThread("CameraX-RotationProvider");
                    hx.start();
                    rotationThread = hx;
                    rotationHandler = new Handler(hx.getLooper());
                }
                Handler h = this.rotationHandler;
                if (h != null) {
                    h.post(new MultiActionRunnable(this, (byte) 11));
                }
            }
        }
    }

    public final void removeListener(TaggedListener taggedRotationListener) {
        Objects.requireNonNull(taggedRotationListener);
        synchronized (this.lock) {
            RotationListenerWrapper rotationListenerRunnable = (RotationListenerWrapper) this.listeners.get(taggedRotationListener);
            if (rotationListenerRunnable != null) {
                rotationListenerRunnable.running.set(false);
                this.listeners.remove(taggedRotationListener);
            }
            if (this.listeners.isEmpty()) {
                // Captured into locals because the fields are nulled just below, while the
                // shutdown task runs later on the handler's thread.
                final HandlerThread handlerThread = rotationThread;
                final DeviceOrientationListener orientationEventListener = sensorListener;
                Handler handler = rotationHandler;
                if (handler != null) {
                    handler.post(new ShutdownTask(orientationEventListener, handlerThread, (byte) 1));
                }
                rotationThread = null;
                rotationHandler = null;
                sensorListener = null;
                // Reset so the next first listener is not handed a stale rotation.
                lastRotation = -1;
            }
        }
    }
}
