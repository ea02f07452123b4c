// Stand-in for a renamed library class that DispatchTask3, TaggedCallback use.
package unnamed;

public class RenderState {
    public Object display;

    public Object texture;

    public FrameFormat frameFormat = FrameFormat.DEFAULT;

    public Object transform;

    public Object glContext;

    public Object glHandle;

    public int textureId;

    public void rebuild(Object p0) {
    }
}
