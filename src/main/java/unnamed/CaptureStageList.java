/*
 * Holds a non-empty sequence of capture stages, copied into an unmodifiable list at construction
 * so that later changes to the caller's list don't show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureStageList {
    public final List captureStages;

    public CaptureStageList(List list) {
        if (list == null || list.isEmpty()) {
            Preconditions.fail("Cannot set an empty CaptureStage list.");
            throw null;
        }
        this.captureStages = Collections.unmodifiableList(new ArrayList(list));
    }
}
