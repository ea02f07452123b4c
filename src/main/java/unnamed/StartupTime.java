/*
 * Immutable triple of long time readings with value equality, and a hash built from the same three
 * fields.
 */
package unnamed;

public final class StartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StartupTime)) {
            return false;
        }
        StartupTime that = (StartupTime) obj;
        return this.epochMillis == that.epochMillis
                && this.elapsedRealtime == that.elapsedRealtime
                && this.uptimeMillis == that.uptimeMillis;
    }

    /**
     * Each long is folded to an int by XORing its high and low halves, and the three results are
     * mixed with XOR and multiplication by 1000003, so equal objects hash equally.
     */
    public final int hashCode() {
        long j = this.epochMillis;
        int hash = (int) (j ^ (j >>> 32));
        long k = this.elapsedRealtime;
        // The XOR with 1000003 is applied only after the first field, so it falls between
        // epochMillis and elapsedRealtime in the mix.
        int hash2 = (hash ^ 1000003) * 1000003 ^ (int) (k ^ (k >>> 32));
        long l = this.uptimeMillis;
        return (hash2 * 1000003) ^ (int) (l ^ (l >>> 32));
    }

    public final String toString() {
        return "StartupTime{epochMillis="
                + this.epochMillis
                + ", elapsedRealtime="
                + this.elapsedRealtime
                + ", uptimeMillis="
                + this.uptimeMillis
                + "}";
    }
}
