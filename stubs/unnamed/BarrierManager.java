// Stand-in for the media player's renamed listener of media source load events: told of a load that failed.
package unnamed;

import java.io.IOException;

public interface BarrierManager {
    void onDeliverResult(Integer windowIndex, ResultKey mediaPeriodId, IdGenerator loadEvent, ResultInfo mediaLoad,
            IOException error, boolean wasCanceled);
}
