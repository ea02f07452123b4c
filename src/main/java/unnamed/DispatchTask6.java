/*
 * Runnable whose type byte picks one of four unrelated deferred actions over a target, a payload
 * and a long; both constructors fill the same fields and differ only in argument order. Type 0
 * reports a finished capture sequence with sequence id -1 and the long as last frame number; type
 * 1 writes a log entry with the long; type 2 runs a launch log; any other type dispatches event 26
 * about a video output.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;

public final class DispatchTask6 implements Runnable
{
    public final byte type;
    public final Object target;
    public final Object payload;
    public final long frameNumber;
    
    public DispatchTask6(final Object target, final Object payload, final long frameNumber, final byte type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.frameNumber = frameNumber;
    }
    
    public DispatchTask6(final Object target, final long frameNumber, final Object payload, final byte type) {
        this.type = type;
        this.target = target;
        this.frameNumber = frameNumber;
        this.payload = payload;
    }
    
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ((CaptureCallbackHolder)this.target).callback.onCaptureSequenceCompleted((CameraCaptureSession)this.payload, -1, this.frameNumber);
                return;
            }
            case 1: {
                final AnalyticsClient analyticsClient =
                        (AnalyticsClient)this.target;
                final String s = (String)this.payload;
                final CrashController g = analyticsClient.controller;
                final CrashHandler n = g.crashHandler;
                // A missing crash handler counts as not handling, so the entry is still written.
                if (n == null || !n.handling.get()) {
                    g.logManager.store.writeEntry(this.frameNumber, s);
                }
                return;
            }
            case 2: {
                final Context context =
                        (Context)this.target;
                final long frameNumber = this.frameNumber;
                final AppHelper appHelper = (AppHelper)this.payload;
                // Skipped once LaunchLogger is in reportedObjects; a throw is passed to
                // CrashReporter.report instead of escaping run.
                if (!CrashReporter.reportedObjects.contains(LaunchLogger.class)) {
                    try {
                        LaunchLogger.logWithDefaults(LaunchLogger.INSTANCE, context, frameNumber, appHelper, null, 8);
                    }
                    catch (final Throwable t) {
                        CrashReporter.report(LaunchLogger.class, t);
                    }
                }
                return;
            }
            default: {
                final SurfaceListener m = ((VideoEventDispatcher)this.target).listener;
                final String a = Constants.TAG;
                final PlaybackController a2 = m.controller;
                final AnalyticsDispatcher s2 = a2.analytics;
                final LayoutSnapshot l = s2.createEventTime();
                s2.dispatch(l, 26, new ValueWrapper(l, this.payload, this.frameNumber));
                // The extra listener event goes out only when the payload is the controller's
                // current video output, compared by identity.
                if (a2.videoOutput == this.payload) {
                    a2.listeners.sendEvent(26, new ShareListener((byte)11));
                }
                return;
            }
        }
    }
}
