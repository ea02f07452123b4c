// Stand-in for ML Kit's on-device translator event logger (the translator's own EventLogger): records go to its transport
// with the translator's options and the event's type.
package unnamed;

public class TranslatorEventLogger {
    public final EventTransport transport;
    public final CallbackWrapper sink;
    public final Object options;
    public EventType lastType;

    public TranslatorEventLogger(EventTransport transport, CallbackWrapper sink, TranslatorOptionsData options) {
        this.transport = transport;
        this.sink = sink;
        this.options = options;
    }

    // An empty logger (the payload of a record); it sends nowhere.
    public TranslatorEventLogger(int unused) {
        this.transport = null;
        this.sink = null;
        this.options = null;
    }

    public void dispatch(EventRecord record, EventType type) {
        lastType = type;
        if (transport != null) {
            transport.send(record);
        }
    }
}
