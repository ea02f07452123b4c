/*
 * Immutable record pairing a ParcelableBase key and a name with a long timestamp.
 */
package unnamed;

public final class TimedValue {
    public final ParcelableBase key;
    public final String name;
    public final long timestamp;

    public TimedValue(ParcelableBase parcelableBase, String str, long j) {
        this.key = parcelableBase;
        this.name = str;
        this.timestamp = j;
    }
}
