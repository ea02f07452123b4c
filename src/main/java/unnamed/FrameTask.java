package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

/**
 * Two modes set by the constructor: kind 0 runs the reset runnable on the next frame, and kind 1
 * schedules delayed work for a context.
 */
public final class FrameTask implements Choreographer.FrameCallback {
    public final byte kind;
    public final Object payload;

    public FrameTask(ResetRunnable2 runnable) {
        this.kind = 0;
        this.payload = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        byte b = this.kind;
        Object obj = this.payload;
        switch (b) {
            case 0:
                ((ResetRunnable2) obj).run();
                return;
            default:
                Context context = (Context) obj;
                // An async handler (from API 28; a plain one before), so its posted messages are
                // not held back by synchronous barriers on the main looper.
                Handler createAsync = MainThreadHandler.createAsync(Looper.getMainLooper());
                // Random extra delay of up to one second on top of five seconds
                int jitter = new Random().nextInt(1000);
                createAsync.postDelayed(new ContextTask(context, (byte) 2), jitter + 5000);
                return;
        }
    }

    /**
     * The initializer is not kept; only the context is.
     */
    public FrameTask(ProfileInstallerInitializer l, Context context) {
        this.kind = 1;
        this.payload = context;
    }
}
