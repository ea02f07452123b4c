// Stand-in for the event object that the shrinker merged from the app's bus message (type and value, posted to
// EventDispatcher and EventHub) and the media library's cues with timing (cues, startTime, duration).
package unnamed;

public final class Event {
    public int type;
    public String value;
    public ImmutableList3 cues;
    public long startTime;
    public long duration;

    public Event(int type) {
        this.type = type;
    }

    public Event(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public Event(ImmutableList3 cues, long startTime, long duration) {
        this.cues = cues;
        this.startTime = startTime;
        this.duration = duration;
    }
}
