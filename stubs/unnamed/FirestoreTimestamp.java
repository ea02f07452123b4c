// Stand-in for Firestore's Timestamp: seconds and nanoseconds since the epoch.
package unnamed;

import java.util.Date;

public class FirestoreTimestamp {
    public final long seconds;
    public final int nanoseconds;

    public FirestoreTimestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1000000);
    }
}
