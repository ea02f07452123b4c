// Stand-in for the support chat library's event base: a payload with the time it happened.
package unnamed;

import java.util.Date;

public abstract class TimestampedEntry {
    public final String value;
    public final Date timestamp;

    public TimestampedEntry(String value, Date timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
