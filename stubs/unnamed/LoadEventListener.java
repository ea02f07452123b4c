// Stand-in for the media player's media source event listener (renamed): told about the loads of a period. Both
// calls are hooks; a listener takes the ones it needs.
package unnamed;

import java.io.IOException;

public interface LoadEventListener {
    default void onLoadEvent(int windowIndex, MediaPeriodId periodId, IdGenerator loadInfo, MediaLoadInfo mediaLoad, int eventType) {
    }

    default void onLoadFailed(int windowIndex, MediaPeriodId periodId, IdGenerator loadInfo, LoadDetails mediaLoad,
            IOException error, boolean wasCanceled) {
    }
}
