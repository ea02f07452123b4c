// Stand-in for CameraX's SurfaceEdge and the binding state of a use case, as the shrinker merged
// them: a stream's spec, crop and transform, whether it is linked to its consumer, and two state
// values whose change is told to listeners.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import java.util.concurrent.CopyOnWriteArrayList;

public class UseCaseState {
    public SizeSelection streamSpec;
    public boolean hasCameraTransform;
    public boolean linked;
    public SurfaceEdge edge;
    public Rect cropRect;
    public Matrix transform = new Matrix();
    public int rotationDegrees;
    public UseCaseStateHolder holder;
    public byte target;
    public byte state;
    public int firstState;
    public int secondState;
    public boolean closed;
    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Edge is already closed.");
        }
    }

    public void prepareSurface() {
        checkNotClosed();
    }

    public void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    // Unlinks the consumer so it can be linked again.
    public void reset() {
        checkNotClosed();
        linked = false;
    }

    public void release() {
        closed = true;
        linked = false;
    }
}
