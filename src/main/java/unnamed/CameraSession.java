/*
 * Wraps a camera object with an idle timeout that counts active leases. acquire raises the count
 * under the timeout's lock and cancels any pending timeout job on the 0-to-1 transition.
 * replaceSession cancels the previous job before wiring in a new one, and close shuts the timeout
 * before the camera.
 */
package unnamed;

import java.util.Set;

public final class CameraSession {
    public final xg cameraInfo;
    public final Set availableCameras;
    public final IdleTimeout idleTimeout;
    public Subscription3 activeCameraJob;

    public CameraSession(xg camera, Set set, db1 scope, m3 callback) {
        camera.getClass();
        scope.getClass();
        this.cameraInfo = camera;
        this.availableCameras = set;
        int i = j72.d;
        // One second expressed in nanoseconds. The callback runs through a DispatchingInvoker
        // bound to this session.
        long timeoutNanos = iia.c(1, l72.SECONDS);
        this.idleTimeout = new IdleTimeout(scope, timeoutNanos, new DispatchingInvoker(callback, this, (byte) 0));
        // Launches a coroutine in the given scope as soon as the session is built.
        gba.b(scope, null, null, new ra(this, null, (byte) 0), 3);
    }

    /**
     * Returns null once timeout.g is set, so callers must check for null before using a lease.
     */
    public final CameraSessionLease acquire() {
        IdleTimeout timeout = this.idleTimeout;
        synchronized (timeout.d) {
            if (timeout.g) {
                return null;
            }
            int i = timeout.e + 1;
            timeout.e = i;
            if (i == 1) {
                yz3 pendingJob = timeout.f;
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                }
                timeout.f = null;
            }
        }
        return new CameraSessionLease(timeout);
    }

    /**
     * Passes the suspension marker through unchanged so the caller suspends. Any other result
     * completes with Unit.
     */
    public final Object awaitRelease(Continuation2 continuation) {
        Object result = this.cameraInfo.a(continuation);
        if (result == CoroutineSignals.COROUTINE_SUSPENDED) {
            return result;
        }
        return KotlinUnit.INSTANCE;
    }

    public final void close() {
        this.idleTimeout.a();
        this.cameraInfo.b();
    }

    /**
     * The previous job gets a(null) before the new one is wired. If job.f is already set under the
     * job's lock, lease.b() is called at once instead of storing the lease.
     */
    public final KotlinUnit replaceSession(Subscription3 job, CameraSessionLease lease) {
        Subscription3 previousJob = this.activeCameraJob;
        this.activeCameraJob = job;
        if (previousJob != null) {
            previousJob.a(null);
        }
        yx6 state = this.cameraInfo.u;
        Object lock = job.e;
        synchronized (lock) {
            if (job.f) {
                lease.b();
            } else {
                job.k = gba.b(job.c, null, null, new ze0(state, job, null, (byte) 19), 3);
                job.l = lease;
            }
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final String toString() {
        String cameraId = Key2.b(this.cameraInfo.a);
        int hashCode = hashCode();
        kda.a(16);
        // The hash is printed in hexadecimal, giving a string like
        // ActiveCamera(cameraId=…)@1a2b3c.
        String num = Integer.toString(hashCode, 16);
        num.getClass();
        return Analytics.i("ActiveCamera(cameraId=", cameraId, ")@", num);
    }
}
