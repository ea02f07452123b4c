/*
 * Wraps a capture session so that request creation and submission check a closed flag under a
 * private lock before reaching the delegate. Once closed is true, submit and capture calls tell
 * the caller's callback the work was aborted and return false, and request builders come back as
 * null. Release, reset, extension lookup, template preparation and the camera id pass straight
 * through without taking the lock.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayList;

public final class GuardedCameraSession implements Camera2Session {
    public final CaptureSessionImpl delegate;
    /**
     * Guards closed and serializes every guarded call to the delegate, so the check of closed and
     * the delegate call it allows happen as one step.
     */
    public final Object lock;
    /**
     * Read only inside synchronized blocks on lock.
     */
    public boolean closed;

    public GuardedCameraSession(CaptureSessionImpl delegate) {
        this.delegate = delegate;
        this.lock = new Object();
    }

    @Override // unnamed.Camera2Session
    public final void release() {
        this.delegate.release();
    }

    @Override // unnamed.Camera2Session
    public final boolean submitCaptureRequest(CaptureRequestBundle request) {
        boolean success;
        synchronized (this.lock) {
            if (this.closed) {
                // The abort callback runs while the lock is held, so it finishes before any other
                // guarded call on this session can proceed.
                request.callback.onAborted();
                success = false;
            } else {
                success = this.delegate.submitCaptureRequest(request);
            }
        }
        return success;
    }

    @Override // unnamed.Camera2Session
    public final CaptureRequest.Builder createCaptureRequest(int templateType) throws CameraAccessException {
        CaptureRequest.Builder builder;
        synchronized (this.lock) {
            if (this.closed) {
                // Callers must handle a null builder, which signals a closed session rather than
                // an error; a CameraAccessException from the delegate still propagates.
                builder = null;
            } else {
                builder = this.delegate.createCaptureRequest(templateType);
            }
        }
        return builder;
    }

    @Override // unnamed.Camera2Session
    public final void reset() {
        this.delegate.reset();
    }

    @Override // unnamed.Camera2Session
    public final Object getExtension(Class type) {
        return this.delegate.getExtension(type);
    }

    @Override // unnamed.Camera2Session
    public final boolean submitSessionRequest(SessionRequest request) throws CameraAccessException {
        boolean success;
        synchronized (this.lock) {
            if (this.closed) {
                request.callback.onAborted();
                success = false;
            } else {
                // A CameraAccessException from the delegate leaves the synchronized block and
                // releases the lock as it propagates.
                success = this.delegate.submitSessionRequest(request);
            }
        }
        return success;
    }

    @Override // unnamed.Camera2Session
    public final boolean captureWithConfig(CaptureConfig config, ArrayList arrayList, AbortCallback callback) {
        boolean success;
        synchronized (this.lock) {
            if (this.closed) {
                callback.onAborted();
                success = false;
            } else {
                success = this.delegate.captureWithConfig(config, arrayList, callback);
            }
        }
        return success;
    }

    @Override // unnamed.Camera2Session
    public final boolean captureBurst(ArrayList arrayList, AbortCallback callback) {
        boolean success;
        synchronized (this.lock) {
            if (this.closed) {
                callback.onAborted();
                success = false;
            } else {
                success = this.delegate.captureBurst(arrayList, callback);
            }
        }
        return success;
    }

    @Override // unnamed.Camera2Session
    public final boolean setRepeatingBurst(ArrayList arrayList, AbortCallback callback) {
        boolean success;
        synchronized (this.lock) {
            if (this.closed) {
                callback.onAborted();
                success = false;
            } else {
                success = this.delegate.setRepeatingBurst(arrayList, callback);
            }
        }
        return success;
    }

    @Override // unnamed.Camera2Session
    public final String getCameraId() {
        // Reads the delegate's field directly, without the lock, and still answers after the
        // session is closed.
        return this.delegate.cameraId;
    }

    @Override // unnamed.Camera2Session
    public final CaptureRequest.Builder createReprocessRequest(TotalCaptureResult result) throws CameraAccessException {
        CaptureRequest.Builder builder;
        synchronized (this.lock) {
            if (this.closed) {
                builder = null;
            } else {
                builder = this.delegate.createReprocessRequest(result);
            }
        }
        return builder;
    }

    @Override // unnamed.Camera2Session
    public final void prepareTemplate(int templateType) throws CameraAccessException {
        // Unlike the request builders, this runs even after closing, because it bypasses both the
        // lock and the closed check.
        this.delegate.prepareTemplate(templateType);
    }
}
