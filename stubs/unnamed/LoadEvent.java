// Stand-in for ML Kit's model load statistics (renamed), built from MultiHolder.recordLoadTime's builder: the load's
// duration in milliseconds and the error kind (null when it loaded).
package unnamed;

public class LoadEvent {
    public final long durationMs;
    public final LoadErrorKind errorKind;

    public LoadEvent(MultiHolder builder) {
        this.durationMs = builder.first == null ? 0L : (Long) builder.first;
        this.errorKind = (LoadErrorKind) builder.second;
    }
}
