/*
 * Holds an analytics receiver and, during construction, passes a MeasurementEventListener wrapping
 * this object into the measurement SDK. Id-set updates arrive through onIdsUpdated, which takes no
 * action.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

public final class AppMeasurementListener implements IdsListener {
    public final AnalyticsReceiver analytics;

    public AppMeasurementListener(AppMeasurementSdk appMeasurementSdk, AnalyticsReceiver analyticsReceiver) {
        this.analytics = analyticsReceiver;
        appMeasurementSdk.a.f(new MeasurementEventListener(this, (byte) 2));
    }

    @Override
    public final void onIdsUpdated(HashSet hashSet) {
    }
}
