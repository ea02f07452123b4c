// Stand-in for the renamed session details of the sessions library: id, first id, generation index and start time.
package unnamed;

public class SessionDetails {
    public final String sessionId;
    public final String firstSessionId;
    public final int generation;
    public final long sessionStartTimestampUs;

    public SessionDetails(String sessionId, String firstSessionId, int generation, long sessionStartTimestampUs) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.generation = generation;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }
}
