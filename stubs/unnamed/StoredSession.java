// Stand-in for the Facebook SDK's app events session info (SessionInfo): start and last event times, interruptions,
// the application that opened the app, when it was restored and its id.
package unnamed;

import java.util.UUID;

public class StoredSession {
    public Long sessionStartTime;
    public Long sessionLastEventTime;
    public int interruptionCount;
    public SourceAppInfo sourceApplicationInfo;
    public long restoredAt;
    public UUID sessionId = UUID.randomUUID();

    public StoredSession(Long sessionStartTime, Long sessionLastEventTime) {
        this.sessionStartTime = sessionStartTime;
        this.sessionLastEventTime = sessionLastEventTime;
    }
}
