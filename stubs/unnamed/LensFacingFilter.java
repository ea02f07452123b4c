// Stand-in for CameraX's lens-facing camera filter: of the cameras listed, those whose lens faces the given way.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LensFacingFilter implements ListTransform {
    public final int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public List transform(List cameraList) {
        ArrayList result = new ArrayList();
        for (Object camera : cameraList) {
            if (camera instanceof ControllerInfo && ((ControllerInfo) camera).getLensFacing() == lensFacing) {
                result.add(camera);
            }
        }
        return result;
    }
}
