// Stand-in for the camera library's stream sharing use case: one stream that several child use cases share.
package unnamed;

import java.util.HashSet;

public class StreamSharingUseCase extends CameraUseCase {
    public final Children children = new Children();

    public StreamSharingUseCase(UseCaseSettings currentConfig) {
        super(currentConfig);
    }

    public static class Children {
        public final HashSet<CameraUseCase> useCases = new HashSet<>();
    }
}
