// Stand-in for the camera library's surface combination result: the specs of the new use cases (by merged config),
// of the attached surfaces, and the highest supported frame rate.
package unnamed;

import java.util.LinkedHashMap;

public class ResolvedSpecs {
    public final LinkedHashMap useCaseSpecs;
    public final LinkedHashMap attachedSpecs;
    public final int maxFrameRate;

    public ResolvedSpecs(LinkedHashMap useCaseSpecs, LinkedHashMap attachedSpecs, int maxFrameRate) {
        this.useCaseSpecs = useCaseSpecs;
        this.attachedSpecs = attachedSpecs;
        this.maxFrameRate = maxFrameRate;
    }
}
