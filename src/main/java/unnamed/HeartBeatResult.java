/*
 * Pairs a user-agent string with a list of used dates and defines equality, hashing and text
 * output over both fields. Two results are equal when both their user agents and their date lists
 * are equal.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // A null userAgent is reported with the message "Null userAgent". The throw null after it
        // ensures this branch cannot fall through to the assignment.
        if (userAgent == null) {
            ErrorHelper.throwNullPointer("Null userAgent");
            throw null;
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HeartBeatResult) {
            HeartBeatResult other = (HeartBeatResult) o;
            return userAgent.equals(other.userAgent) && usedDates.equals(other.usedDates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both field hashes are combined in a fixed order, so equal objects always give equal
        // hashes.
        return (userAgent.hashCode() ^ 0xf4243) * 1000003 ^ usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
    }
}
