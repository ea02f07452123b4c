// Stand-in for ML Kit's on-device translator log record: its kind, the translator's options (TranslatorOptionsData) and the payload.
package unnamed;

public class EventRecord {
    public final int kind;
    public Object options;
    public EventPayload payload;

    public EventRecord(int kind) {
        this.kind = kind;
    }
}
