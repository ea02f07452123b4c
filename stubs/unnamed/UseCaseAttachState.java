// Stand-in for the camera library's use case attach state (CameraX's UseCaseAttachState): each attached use case's
// state by its name, released together when the camera closes.
package unnamed;

import java.util.LinkedHashMap;

public final class UseCaseAttachState {
    public final LinkedHashMap<String, UseCaseState> useCases = new UseCaseMap();
}
