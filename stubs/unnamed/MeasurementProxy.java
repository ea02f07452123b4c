// Stand-in for the tag manager's measurement proxy interface (renamed); MeasurementProxyClient implements it.
package unnamed;

import android.os.Bundle;
import java.util.Map;

public interface MeasurementProxy {
    void setEventHandler(AnalyticsServiceInterface handler);

    void logEvent(String eventName, String eventOrigin, Bundle eventParams, long eventTimestamp);

    void setMeasurementListener(ResultCallback3 listener);

    Map getEventParams();
}
