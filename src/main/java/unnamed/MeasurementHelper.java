/*
 * initMeasurement returns early once a listener instance exists. Otherwise it registers a new
 * listener with BroadcastHub for one broadcast action and stores it as the shared instance,
 * guarding each step with CrashReporter. toEventBundles maps events into Bundles.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

// Sets up the measurement event listener and converts events into bundles.
public abstract class MeasurementHelper {

  public static void initMeasurement(Context context) {
    Objects.requireNonNull(context);

    if (MeasurementListener.getInstance() != null) {
      // already initialized
      MeasurementListener.getInstance();
      return;
    }

    MeasurementListener measurementListener = new MeasurementListener(context);
    Set crashingObjects = CrashReporter.reportedObjects;
    // Registration and storage are guarded separately. A failed registration is reported against
    // the listener object, not the class, so the listener is still stored as the instance unless
    // the class itself was reported.
    if (!crashingObjects.contains(MeasurementListener.class)) {
      try {
        if (!crashingObjects.contains(measurementListener)) {
          try {
            BroadcastHub.getInstance(measurementListener.context)
                .registerReceiver(measurementListener, new IntentFilter("com.parse.bolts.measurement_event"));
          } catch (Throwable e) {
            CrashReporter.report(measurementListener, e);
          }
        }
      } catch (Throwable e) {
        CrashReporter.report(MeasurementListener.class, e);
      }
    }
    if (!CrashReporter.reportedObjects.contains(MeasurementListener.class)) {
      try {
        MeasurementListener.instance = measurementListener;
      } catch (Throwable e) {
        CrashReporter.report(MeasurementListener.class, e);
      }
    }
    MeasurementListener.getInstance();
  }

  /**
   * Every element must be an AnalyticsEvent or the cast throws. The output keeps input order with
   * one Bundle per event, and an empty list gives an empty list.
   */
  public static final ArrayList toEventBundles(ArrayList eventListing) {
    ArrayList eventBundles = new ArrayList<>();

    for (Object item : eventListing) {
      AnalyticsEvent event = (AnalyticsEvent) item;
      Bundle eventBundle = new Bundle();

      eventBundle.putInt("event_type", event.eventType);
      eventBundle.putLong("event_timestamp", event.timestamp);

      eventBundles.add(eventBundle);
    }

    return eventBundles;
  }

}
