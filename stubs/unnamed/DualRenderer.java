// Stand-in for the camera library's dual-input OpenGL renderer (DualOpenGlRenderer): its GL context and handle, the
// two input textures (primary and secondary camera) and the output surfaces it draws into.
package unnamed;

import android.view.Surface;
import java.util.ArrayList;

public class DualRenderer {
    public Object glContext;
    public Object glHandle;
    public int primaryTextureId;
    public int secondaryTextureId;
    public final ArrayList<Surface> outputSurfaces = new ArrayList<>();

    public void addOutputSurface(Surface surface) {
        if (!outputSurfaces.contains(surface)) {
            outputSurfaces.add(surface);
        }
    }
}
