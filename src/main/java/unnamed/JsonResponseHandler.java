/*
 * Removes events from the EventQueue once a response confirms success, calling EventQueue.remove
 * with the id of each pending event in items. Both kinds remove in the same way. Kind 0 also does
 * nothing once a crash is recorded for EventFlusher and reports any other Throwable, while other
 * kinds only ignore JSONException.
 */
package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseHandler implements ResponseListener {
    public final byte kind;
    public final List items;

    public JsonResponseHandler(List list, byte b) {
        this.kind = b;
        this.items = list;
    }

    @Override
    public final void onResponse(EventData eventData) {
        Iterable items = this.items;
        switch (this.kind) {
            case 0:
                if (!CrashReporter.reportedObjects.contains(EventFlusher.class)) {
                    try {
                        // Events are removed only with no error, a JSON body and a true success
                        // field; a missing success key throws JSONException, which is ignored,
                        // leaving the events queued.
                        if (eventData.error == null) {
                            JSONObject jSONObject = eventData.json;
                            if (jSONObject != null && jSONObject.getBoolean("success")) {
                                for (PendingEvent pendingEvent : (Iterable<PendingEvent>) items) {
                                    EventQueue.remove(pendingEvent.id);
                                }
                            }
                        }
                    } catch (JSONException unused) {
                    } catch (Throwable th) {
                        CrashReporter.report(EventFlusher.class, th);
                    }
                }
                return;
            default:
                try {
                    if (eventData.error == null) {
                        JSONObject jSONObject2 = eventData.json;
                        if (jSONObject2 != null && jSONObject2.getBoolean("success")) {
                            for (PendingEvent pendingEvent2 : (Iterable<PendingEvent>) items) {
                                EventQueue.remove(pendingEvent2.id);
                            }
                        }
                    }
                } catch (JSONException unused2) {
                }
                return;
        }
    }
}
