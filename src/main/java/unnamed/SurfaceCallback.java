/*
 * Connects a SurfaceView holder's lifecycle to a surface session. When the holder's reported size
 * equals requestedSize, provideSurface hands the surface to the session once, marks the owner
 * ready and notifies its listeners. surfaceDestroyed releases the session and parks it in
 * staleSession with pendingRelease set. The next surfaceCreated finishes that stale session by
 * setting its completer to null. session and requestedSize are assigned outside this class, while
 * surfaceSize comes from surfaceChanged.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final SurfaceViewImpl owner;
    @Nullable
    public ChangeCallback completer;
    @Nullable
    public Size requestedSize;
    @Nullable
    public SourceProvider2 session;
    @Nullable
    public SourceProvider2 staleSession;
    public boolean surfaceProvided;
    /**
     * Set by every surfaceDestroyed and cleared once surfaceCreated has finished the stale
     * session.
     */
    public boolean pendingRelease;
    @Nullable
    public Size surfaceSize;

    public SurfaceCallback(SurfaceViewImpl surfaceViewImpl) {
        owner = surfaceViewImpl;
        surfaceProvided = false;
        pendingRelease = false;
    }

    // Ends the session when the view goes away.
    public final void dispose() {
        // Both references are cleared after release, so later holder callbacks find no session.
        releaseSession();
        session = null;
        staleSession = null;
    }

    public final void releaseSession() {
        if (session != null) {
            session.toString();
            AppLog.log(3, "SurfaceViewImpl");
            if (session.checkProvided()) {
                final ChangeCallback callback;
                if ((callback = completer) != null) {
                    callback.onChanged();
                }
            }
        }
    }

    /**
     * Returns true only when the surface is handed over. That needs no earlier hand-over, a
     * session, and surfaceSize equal to requestedSize; Objects.equals treats two nulls as equal. A
     * request for 1920x1080 against a reported 1280x720 returns false until a matching
     * surfaceChanged.
     */
    public final boolean provideSurface() {
        final SurfaceViewImpl owner = this.owner;
        final Surface surface = owner.surfaceView.getHolder().getSurface();
        boolean z = true;
        if (surfaceProvided || session == null || !Objects.equals(surfaceSize, this.requestedSize)) {
            z = false;
        } else {
            AppLog.log(3, "SurfaceViewImpl");
            final ChangeCallback callback = completer;
            final SourceProvider2 session = this.session;
            Objects.requireNonNull(session);
            session.provide(surface, owner.surfaceView.getContext().getMainExecutor(), new ConsumerDispatcher(callback, (byte) 1));
            surfaceProvided = true;
            owner.surfaceReady = true;
            owner.notifyListeners();
        }
        return z;
    }

    @Override
    public final void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        AppLog.log(3, "SurfaceViewImpl");
        // The new size is stored before the attempt, so every size change retries the hand-over.
        surfaceSize = new Size(i2, i3);
        provideSurface();
    }

    @Override
    public final void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        AppLog.log(3, "SurfaceViewImpl");
        if (pendingRelease && staleSession != null) {
            staleSession.checkProvided();
            staleSession.completer.set(null);
            staleSession = null;
            pendingRelease = false;
        }
    }

    @Override
    public final void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        AppLog.log(3, "SurfaceViewImpl");
        // After a hand-over the session's releaser runs; otherwise releaseSession may notify the
        // completer instead.
        if (surfaceProvided) {
            if (session != null) {
                session.toString();
                AppLog.log(3, "SurfaceViewImpl");
                session.releaser.run();
            }
        } else {
            releaseSession();
        }
        // All per-surface state is reset, so a later session starts from scratch; staleSession
        // keeps the previous value when there was no session.
        pendingRelease = true;
        if (session != null) {
            staleSession = session;
        }
        surfaceProvided = false;
        session = null;
        completer = null;
        requestedSize = null;
        surfaceSize = null;
    }
}
