// Stand-in for ML Kit's per-session inference stats: start and end times, the three item
// counters and the session's status code (0 when unset).
package unnamed;

public final class SessionStats {
    public long startTime;
    public long endTime;
    public AddressCursor primaryItems;
    public AddressCursor secondaryItems;
    public AddressCursor extraItems;
    public int status;
}
