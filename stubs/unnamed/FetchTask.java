// Stand-in for ML Kit's event logging task: it would hand one event to the data transport for the
// client's library. There is no transport here (no network), so the event is only logged.
package unnamed;

import android.util.Log;

public final class FetchTask implements Runnable {
    public final Client client;
    public final PendingRequestHolder event;
    public final EventType eventType;
    public final String version;
    public final byte kind;

    public FetchTask(Client client, PendingRequestHolder event, EventType eventType, String version, byte kind, boolean unused) {
        this.client = client;
        this.event = event;
        this.eventType = eventType;
        this.version = version;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("MlKitLogger", "event " + eventType + " of " + client.libraryName + " (" + version + ") not sent");
    }
}
