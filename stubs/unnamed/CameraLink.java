// Stand-in for CameraX's camera internal as a surface request names it: r() its info, b() its state source.
package unnamed;

public class CameraLink {
    public final CameraLinkInfo info = new CameraLinkInfo();
    public final CameraStateSource state = new CameraStateSource();

    public CameraLinkInfo r() {
        return info;
    }

    public CameraStateSource b() {
        return state;
    }
}
