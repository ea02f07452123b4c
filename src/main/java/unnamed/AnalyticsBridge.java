/*
 * Exposes a measurement app through the connector methods of AbstractMapProvider. Most calls are
 * forwarded to the ConsentController captured at construction, and a few values are read directly
 * from the app's ad exposure tracker, screen tracker and event dispatcher. The user-property and
 * conditional-property reads block: each refuses to run on the scheduler's worker thread or on the
 * main thread, then hands a task to the scheduler. It waits up to 5000 ms for that task to fill an
 * AtomicReference and returns an empty result when nothing arrives. Events are stamped with
 * wall-clock time, while ad unit exposure uses the monotonic elapsed-realtime clock.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsBridge extends AbstractMapProvider {
    /**
     * The app whose ad exposure tracker, consent controller and event dispatcher are read on
     * demand by the methods below.
     */
    public final AppMeasurementApp appMeasurement;
    /**
     * The app's consent controller, captured once in the constructor; most calls forward to it,
     * and its owner supplies the scheduler, logger and screen tracker.
     */
    public final ConsentController measurementHelper;
    // The listeners registered through the connector, by origin ("fiam" gets the event names).
    public final ConcurrentHashMap listeners = new ConcurrentHashMap();

    /**
     * A null app is rejected through checkNotNull, and the app's consent controller goes through
     * requireNonNull before it is stored, so both fields are set together.
     */
    public AnalyticsBridge(AppMeasurementApp app) {
        Preconditions3.checkNotNull(app);
        this.appMeasurement = app;
        ConsentController controller = app.consentController;
        AppMeasurementApp.requireNonNull(controller);
        this.measurementHelper = controller;
    }

    @Override
    public final Map<String, Object> getMap() {
        // Returns every user property the task reports, keyed by attribute name.
        ConsentController helper = this.measurementHelper;
        helper.checkInitialized();
        AppMeasurementApp owner = (AppMeasurementApp) helper.owner;
        AppLogger logger = owner.logger;
        AppMeasurementApp.requireInitialized(logger);
        LogWrapper errorLog = logger.error;
        logger.verbose.log("Getting user properties (FE)");
        MeasurementScheduler scheduler = owner.scheduler;
        AppMeasurementApp.requireInitialized(scheduler);
        List list;
        // Only a thread that is neither the scheduler's worker thread nor the main thread reaches
        // the blocking wait; the other two get an error log and an empty list.
        if (!scheduler.isWorkerThread()) {
            if (ThreadUtils.isMainThread()) {
                AppMeasurementApp.requireInitialized(logger);
                errorLog.log("Cannot get all user properties from main thread");
                list = Collections.EMPTY_LIST;
            } else {
                AtomicReference reference = new AtomicReference<>();
                AppMeasurementApp.requireInitialized(scheduler);
                // Blocks for at most 5000 ms; the task stores its list in reference, which stays
                // null if the task has not finished in time.
                scheduler.runSynchronously(reference, 5000L, "get user properties", new UserPropertiesTask(helper, reference, (byte) 0));
                list = (List) reference.get();
                if (list == null) {
                    AppMeasurementApp.requireInitialized(logger);
                    errorLog.log(Boolean.TRUE, "Timed out waiting for get user properties, includeInternal");
                    list = Collections.EMPTY_LIST;
                }
            }
        } else {
            AppMeasurementApp.requireInitialized(logger);
            errorLog.log("Cannot get all user properties from analytics worker thread");
            list = Collections.EMPTY_LIST;
        }
        // Attributes whose value is null are dropped, so a list of three attributes with one null
        // value yields a map of two entries; an empty list yields an empty map.
        CompactMap properties = new CompactMap(list.size());
        for (UserAttribute attribute : (List<UserAttribute>) list) {
            Object value = attribute.getValue();
            if (value != null) {
                properties.put(attribute.name, value);
            }
        }
        return properties;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        // Stamped with the current wall-clock time and elapsed realtime, with both flags set;
        // logEventAt passes false for the second flag and 0 for elapsed realtime instead.
        measurementHelper.logEventInternal(origin, name, params, true, true, System.currentTimeMillis(), SystemClock.elapsedRealtime());
    }

    @Override
    public final void setDefaultEventParameters(Bundle params) {
        // Stamped with the current wall-clock time.
        measurementHelper.setDefaultEventParams(params, System.currentTimeMillis());
    }

    @Override
    public final void registerEventListener(EventCallback eventCallback) {
        measurementHelper.registerListener(eventCallback);
    }

    @Override
    public final void unregisterEventListener(CallbackDelegate3 callbackDelegate) {
        measurementHelper.unregisterListener(callbackDelegate);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        AdExposureTracker tracker = appMeasurement.adExposureTracker;
        AppMeasurementApp.requireInitialized(tracker);
        // Begin and end both use elapsed realtime, a monotonic clock, so wall-clock changes
        // between the two calls do not affect the measured interval.
        tracker.beginExposure(SystemClock.elapsedRealtime(), adUnitId);
    }

    @Override
    public final void logEventAt(String origin, String name, Bundle params, long timestamp) {
        // Uses the caller's timestamp as given, with 0 in place of elapsed realtime.
        measurementHelper.logEventInternal(origin, name, params, true, false, timestamp, 0L);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        AdExposureTracker tracker = appMeasurement.adExposureTracker;
        AppMeasurementApp.requireInitialized(tracker);
        tracker.endExposure(SystemClock.elapsedRealtime(), adUnitId);
    }

    @Override
    public final void setConditionalUserProperty(String origin, String name, Bundle params) {
        // Reads the controller from the app on each call instead of using the cached
        // measurementHelper field.
        ConsentController controller = appMeasurement.consentController;
        AppMeasurementApp.requireNonNull(controller);
        controller.setConditionalPropertyInternal(origin, name, params);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        ConsentController helper = this.measurementHelper;
        AppMeasurementApp owner = (AppMeasurementApp) helper.owner;
        MeasurementScheduler scheduler = owner.scheduler;
        AppLogger logger = owner.logger;
        AppMeasurementApp.requireInitialized(scheduler);
        // Same thread rule as getMap: the worker thread and the main thread are refused before any
        // task is scheduled.
        if (scheduler.isWorkerThread()) {
            AppMeasurementApp.requireInitialized(logger);
            logger.error.log("Cannot get conditional user properties from analytics worker thread");
            return new ArrayList<>(0);
        }
        if (ThreadUtils.isMainThread()) {
            AppMeasurementApp.requireInitialized(logger);
            logger.error.log("Cannot get conditional user properties from main thread");
            return new ArrayList<>(0);
        }
        AtomicReference reference = new AtomicReference<>();
        AppMeasurementApp.requireInitialized(scheduler);
        scheduler.runSynchronously(reference, 5000L, "get conditional user properties", new ConditionalPropertiesTask(helper, reference, origin, name));
        List list = (List) reference.get();
        // A null reference after the wait means the 5000 ms timeout elapsed.
        if (list == null) {
            AppMeasurementApp.requireInitialized(logger);
            logger.error.log(null, "Timed out waiting for get conditional user properties");
            return new ArrayList<>();
        }
        return EventDispatcher.convertPropertyList(list);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        ConsentController helper = this.measurementHelper;
        // origin must be non-empty; for any accepted origin the limit returned is the constant 25.
        Preconditions3.checkNotEmpty(origin);
        AppConfig config = ((AppMeasurementApp) helper.owner).config;
        return 25;
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        ConsentController helper = this.measurementHelper;
        AppMeasurementApp owner = (AppMeasurementApp) helper.owner;
        MeasurementScheduler scheduler = owner.scheduler;
        AppLogger logger = owner.logger;
        AppMeasurementApp.requireInitialized(scheduler);
        if (scheduler.isWorkerThread()) {
            AppMeasurementApp.requireInitialized(logger);
            logger.error.log("Cannot get user properties from analytics worker thread");
            return Collections.EMPTY_MAP;
        }
        if (ThreadUtils.isMainThread()) {
            AppMeasurementApp.requireInitialized(logger);
            logger.error.log("Cannot get user properties from main thread");
            return Collections.EMPTY_MAP;
        }
        AtomicReference reference = new AtomicReference<>();
        AppMeasurementApp.requireInitialized(scheduler);
        scheduler.runSynchronously(reference, 5000L, "get user properties", new UserPropertiesQuery(helper, reference, origin, name, includeInternal));
        List list = (List) reference.get();
        if (list == null) {
            AppMeasurementApp.requireInitialized(logger);
            // The timeout log carries the includeInternal flag as its argument.
            logger.error.log(includeInternal, "Timed out waiting for handle get user properties, includeInternal");
            return Collections.EMPTY_MAP;
        }
        // Same conversion as getMap: attributes with a null value are skipped.
        CompactMap properties = new CompactMap(list.size());
        for (UserAttribute attribute : (List<UserAttribute>) list) {
            Object value = attribute.getValue();
            if (value != null) {
                properties.put(attribute.name, value);
            }
        }
        return properties;
    }

    @Override
    public final String getCurrentScreenName() {
        // Returns null when the screen tracker has no current screen; getCurrentScreenClass
        // follows the same rule.
        ScreenTracker screenTracker = ((AppMeasurementApp) measurementHelper.owner).screenTracker;
        AppMeasurementApp.requireNonNull(screenTracker);
        ScreenInfo currentScreen = screenTracker.currentScreen;
        if (currentScreen != null) {
            return currentScreen.screenName;
        }
        return null;
    }

    @Override
    public final String getCurrentScreenClass() {
        ScreenTracker screenTracker = ((AppMeasurementApp) measurementHelper.owner).screenTracker;
        AppMeasurementApp.requireNonNull(screenTracker);
        ScreenInfo currentScreen = screenTracker.currentScreen;
        if (currentScreen != null) {
            return currentScreen.screenClass;
        }
        return null;
    }

    @Override
    public final String getGmpAppId() {
        return measurementHelper.gmpAppId.get();
    }

    @Override
    public final String getAppInstanceId() {
        return measurementHelper.fetchAppInstanceId();
    }

    @Override
    public final long generateEventId() {
        // requireCreated is checked on the dispatcher before it hands out the next event id.
        EventDispatcher dispatcher = appMeasurement.eventDispatcher;
        AppMeasurementApp.requireCreated(dispatcher);
        return dispatcher.nextEventId();
    }
}
