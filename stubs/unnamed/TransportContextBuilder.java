// Stand-in for the event transport's context builder (Firebase transport runtime): backend name, priority and extras
// of one upload context, read back from the events database.
package unnamed;

public final class TransportContextBuilder {
    public String backendName;
    public Priority priority;
    public byte[] extras;

    public TransportContextBuilder setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    public EventContext build() {
        if (backendName == null || priority == null) {
            throw new IllegalStateException("Missing required properties: backendName priority");
        }
        return new EventContext(backendName, extras, priority);
    }
}
