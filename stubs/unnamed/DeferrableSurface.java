// Stand-in for CameraX's DeferrableSurface: a surface that comes later, terminated once it is closed
// (release(), the code's name for closing it); its use count is only read, in a termination message.
package unnamed;

import android.util.Size;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class DeferrableSurface {
    public static final AtomicInteger useCounter = new AtomicInteger(0);
    public static final AtomicInteger surfaceCounter = new AtomicInteger(0);

    public final Object lock = new Object();
    public final int format;
    public final Size size;
    // The class of the output the surface feeds (a preview, an image capture, a MediaCodec), when known.
    public Class targetClass;
    public final ResolvingFuture terminationFuture = new ResolvingFuture();
    public boolean closed;
    public int useCount;
    // The completers of the termination and close futures, kept under the lock (DeferrableSurfaceCallback).
    public FutureCompleter terminationCompleter;
    public FutureCompleter closeCompleter;

    public DeferrableSurface(int format, Size size) {
        this.format = format;
        this.size = size;
        surfaceCounter.incrementAndGet();
    }

    // The surface, once it exists.
    public abstract LessonResult provideSurface();

    // Closes the surface; a closed surface that is no longer used terminates.
    public void release() {
        boolean terminate;
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            terminate = useCount == 0;
        }
        if (terminate) {
            terminationFuture.set(null);
        }
    }
}
