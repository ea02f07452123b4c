// Stand-in for Google Analytics for Firebase's measurement front end: it takes the app's events, default event
// parameters and conditional user properties, tells registered event listeners of each logged event, and keeps the
// collection state. With no measurement service on this machine, events stay in this process.
package unnamed;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class ConsentController extends InitializableBase {
    public final AtomicReference<String> gmpAppId = new AtomicReference<>();
    public CollectionService service;
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    public final Bundle defaultEventParams = new Bundle();
    public final Bundle conditionalProperties = new Bundle();
    public final ArrayList<Bundle> loggedEvents = new ArrayList<>();
    public boolean collectionEnabled = true;

    public ConsentController(AppMeasurementApp app) {
        super(app);
    }

    public String fetchAppInstanceId() {
        return gmpAppId.get();
    }

    // The given keys that a query of this controller matches: none are tracked here.
    public Collection findMatches(List keys) {
        return new ArrayList();
    }

    public void logEvent(String origin, String name, Bundle params) {
        logEventInternal(origin, name, params, true, true, System.currentTimeMillis(), android.os.SystemClock.elapsedRealtime());
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean fromApp, boolean checkConsent, long timestamp, long elapsed) {
        if (!collectionEnabled) {
            return;
        }
        Bundle event = new Bundle(defaultEventParams);
        if (params != null) {
            event.putAll(params);
        }
        event.putString("_o", origin);
        event.putString("_n", name);
        event.putLong("_t", timestamp);
        synchronized (loggedEvents) {
            loggedEvents.add(event);
        }
        for (Object listener : listeners) {
            if (listener instanceof CallbackDelegate3) {
                ((CallbackDelegate3) listener).onEvent(origin, name, event, timestamp);
            }
        }
    }

    public void registerListener(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(Object listener) {
        listeners.remove(listener);
    }

    public void setConditionalPropertyInternal(String origin, String name, Bundle params) {
        Bundle property = new Bundle(params);
        property.putString("origin", origin);
        conditionalProperties.putBundle(name, property);
    }

    // A null value removes a default parameter.
    public void setDefaultEventParams(Bundle params, long timestamp) {
        if (params == null) {
            defaultEventParams.clear();
            return;
        }
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value == null) {
                defaultEventParams.remove(key);
            } else {
                defaultEventParams.putAll(params);
            }
        }
    }

    // Follows the collection service's current data collection setting.
    public void updateCollectionState() {
        if (service != null) {
            collectionEnabled = service.isDataCollectionEnabled();
        }
    }

    // A deferred call's form: origin, name, the two timestamps, the parameters and three flags.
    public void logEvent(String origin, String name, long timestamp, long elapsed, Bundle params, boolean fromApp, boolean viaDataEvent, boolean unityEvent) {
        logEventInternal(origin, name, params, fromApp, true, timestamp, elapsed);
    }
}
