/*
 * Removes configured parameter keys from an event Bundle and records which keys it removed.
 * loadConfig rebuilds two static filters from settings: a set of keys stripped from every event,
 * taken from an entry with an empty key name, and sets of keys for each event. filterParameters
 * removes any key found in either filter, then stores the removed names as a JSON array string
 * under "_filteredKey". Both methods do nothing when fd1.a contains the class or the instance, and
 * they report caught Throwables through fd1.a(...). Filtering also needs the static enabled flag
 * to be true.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventParameterFilter {

    /**
     * Used as the guard and report target for each key checked inside the filtering loop.
     */
    public static final EventParameterFilter INSTANCE = new EventParameterFilter();

    /**
     * Keys to remove for each event, looked up by event name; loadConfig replaces this map.
     */
    public static HashMap<String, HashSet<String>> filteredKeysByEvent = new HashMap<>();

    public static boolean enabled;

    /**
     * Keys removed from every event no matter what its name is; loadConfig replaces this set.
     */
    public static HashSet<String> filteredKeys = new HashSet<>();

    public static final void filterParameters(String eventName, Bundle parameters) {
        if (!fd1.a.contains(EventParameterFilter.class)) {
            try {
                // Skips the work when filtering is disabled, when there is no bundle, or when
                // neither the global set nor an entry for this event exists.
                if (enabled && parameters != null && (!filteredKeys.isEmpty() || filteredKeysByEvent.containsKey(eventName))) {
                    JSONArray removedKeys = new JSONArray();
                    try {
                        HashSet<String> eventKeys = filteredKeysByEvent.get(eventName);
                        // The keys are copied into a list first, so removing entries from the
                        // bundle cannot disturb the iteration.
                        ArrayList<String> keys = new ArrayList<>(parameters.keySet());
                        int size = keys.size();
                        int i = 0;
                        while (i < size) {
                            String key = keys.get(i);
                            i++;
                            EventParameterFilter instance = INSTANCE;
                            if (!fd1.a.contains(instance)) {
                                try {
                                    // Example: with filteredKeys {a} and event keys {b}, a bundle
                                    // holding a, b and c loses a and b, then gains a _filteredKey
                                    // string that lists both.
                                    if (!filteredKeys.contains(key)) {
                                        if (eventKeys == null || eventKeys.isEmpty()) {
                                            continue;
                                        }
                                        if (!eventKeys.contains(key)) {
                                            continue;
                                        }
                                    }
                                } catch (Throwable th) {
                                    // A failure while checking one key skips only that key, and
                                    // the loop continues with the next one.
                                    fd1.a(instance, th);
                                    continue;
                                }
                                parameters.remove(key);
                                removedKeys.put(key);
                            }
                        }
                    } catch (Exception ex) {
                    }
                    // The marker is added only when something was removed, so a bundle with no
                    // matches is left unchanged.
                    if (removedKeys.length() > 0) {
                        parameters.putString("_filteredKey", removedKeys.toString());
                    }
                }
            } catch (Throwable th) {
                fd1.a(EventParameterFilter.class, th);
            }
        }
    }

    public final void loadConfig() {
        if (!fd1.a.contains(this)) {
            try {
                ul2 settings = wl2.k(ui2.b(), false);
                if (settings != null) {
                    try {
                        // Both filters are reset before parsing, so entries from an earlier load
                        // never survive; if parsing throws partway, only the entries read so far
                        // remain.
                        filteredKeys = new HashSet<>();
                        filteredKeysByEvent = new HashMap<>();
                        JSONArray items = settings.q;
                        if (items != null && items.length() != 0) {
                            int length = items.length();
                            int i = 0;
                            while (i < length) {
                                JSONObject jSONObject = items.getJSONObject(i);
                                boolean hasKey = jSONObject.has("key");
                                boolean has = jSONObject.has("value");
                                // Entries without both a "key" and a "value" field are skipped.
                                if (hasKey && has) {
                                    String eventName = jSONObject.getString("key");
                                    HashSet parameters = lt7.e(jSONObject.getJSONArray("value"));
                                    if (parameters != null) {
                                        // A later entry with an empty key name replaces the global
                                        // set, and a repeated event name keeps only its last set.
                                        if (eventName.equals("")) {
                                            filteredKeys = parameters;
                                        } else {
                                            filteredKeysByEvent.put(eventName, parameters);
                                        }
                                    }
                                }
                                i++;
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            } catch (Throwable th) {
                fd1.a(this, th);
            }
        }
    }

}
