// Stand-in for the camera library's surface processor node step that makes a use case's output surface: once the
// input edge's surface is ready, the output is this step holding that surface, its target and its info.
package unnamed;

import com.google.android.gms.tasks.Tasks;

public class SurfaceTransform {
    public final UseCaseState consumer;
    public final SurfaceEdge edge;
    public final short targetId;
    public final SurfaceInfo info;
    public Object surface;

    public SurfaceTransform(UseCaseState consumer, SurfaceEdge edge, short targetId, SurfaceInfo info, Object unused) {
        this.consumer = consumer;
        this.edge = edge;
        this.targetId = targetId;
        this.info = info;
    }

    public ListenableResult apply(Object surface) {
        this.surface = surface;
        return new ListenableResult(Tasks.forResult(this));
    }
}
