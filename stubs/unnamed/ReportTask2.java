// Stand-in for the crash reporter's user metadata (Crashlytics' UserMetadata): the session's key, the user id waiting
// to be written (marked while unwritten) and the store it is written to. MetadataStore was its other name.
package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

public class ReportTask2 {
    public Object key;
    public Object sink;
    // The crash reporter's worker threads (disk writes go through its diskWrite worker).
    public Object workers;
    public final AtomicMarkableReference<String> pendingValue = new AtomicMarkableReference<>(null, false);

    public ReportTask2(String key, ReportSink sink) {
        this.key = key;
        this.sink = sink;
    }
}
