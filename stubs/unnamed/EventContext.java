// Stand-in for the event transport's upload context (Firebase transport runtime): the backend, its extras and the priority.
package unnamed;

public class EventContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public EventContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static TransportContextBuilder builder() {
        TransportContextBuilder builder = new TransportContextBuilder();
        builder.priority = Priority.DEFAULT;
        return builder;
    }

    public EventContext withPriority(Priority priority) {
        return new EventContext(backendName, extras, priority);
    }
}
