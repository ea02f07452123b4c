/*
 * Immutable value for an event's session id, timestamp and custom key map, with equality, hash and
 * string form built from all three fields.
 */
package unnamed;

import java.util.Map;

public final class EventMetadata {
    public final String sessionId;
    public final long timestamp;
    public final Map additionalCustomKeys;

    public EventMetadata(String sessionId, long timestamp, Map additionalCustomKeys) {
        // Calling getClass throws NullPointerException here when the map is null, so equals and
        // hashCode never meet a null map.
        additionalCustomKeys.getClass();
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.additionalCustomKeys = additionalCustomKeys;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EventMetadata) {
            EventMetadata other = (EventMetadata) obj;
            if (this.sessionId.equals(other.sessionId) && this.timestamp == other.timestamp && ObjectEquality.areEqual(this.additionalCustomKeys, other.additionalCustomKeys)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The map hash is added to the result of Analytics.addLongHash applied to the session id
        // hash times 31, the factor 31 and the timestamp.
        return this.additionalCustomKeys.hashCode() + Analytics.addLongHash(this.sessionId.hashCode() * 31, 31, this.timestamp);
    }

    public final String toString() {
        return "EventMetadata(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", additionalCustomKeys=" + this.additionalCustomKeys + ")";
    }
}
