// Stand-in for the performance monitoring's trace record under its shrunk name: a named trace and its events.
package unnamed;

import java.util.ArrayList;

public class TraceRecord {
    public final String name;
    public final ArrayList events = new ArrayList();

    public TraceRecord(String name) {
        this.name = name;
    }
}
