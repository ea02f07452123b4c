// Stand-in for ML Kit's logging event payload: wraps the event or logger it was made from.
package unnamed;

public class EventPayload {
    public final Object event;

    public EventPayload(Object event) {
        this.event = event;
    }

    // As the app events' payload that a serialized config (SerializedConfig) reads back into: its name, path and
    // two flags, in the order that the config stores them.
    public static final Object COMPANION = new Object();
    public String name;
    public String path;
    public boolean enabled;
    public boolean encrypted;

    public EventPayload(String name, String path, boolean enabled, boolean encrypted) {
        this.event = null;
        this.name = name;
        this.path = path;
        this.enabled = enabled;
        this.encrypted = encrypted;
    }
}
