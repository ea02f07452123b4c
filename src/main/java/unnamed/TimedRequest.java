/*
 * Holds a source with the start and end values of a request, and only lastUpdate can change after
 * construction.
 */
package unnamed;

public final class TimedRequest {
    public long lastUpdate;
    public final long requestEnd;
    public final long requestStart;
    public final Source source;

    public TimedRequest(Source source, long j, long j2) {
        this.requestStart = j;
        this.requestEnd = j2;
        this.source = source;
    }
}
