/*
 * Binds a string to a Date by passing both to TimestampedEntry.
 */
package unnamed;

import java.util.Date;

public final class DatedString extends TimestampedEntry {
    public DatedString(String str, Date date) {
        super(str, date);
    }
}
