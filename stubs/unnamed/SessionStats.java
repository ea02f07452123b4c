// Stand-in for ML Kit's per-session inference stats: start and end times, the three item
// counters and the session's status code (0 when unset).
package unnamed;

public class SessionStats {
    public long startTime;
    public long endTime;
    public AddressCursor primaryItems = new AddressCursor((byte) 6);
    public AddressCursor secondaryItems = new AddressCursor((byte) 6);
    public AddressCursor extraItems = new AddressCursor((byte) 6);
    public int status;
}
