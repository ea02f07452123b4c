// Stand-in for a renamed library class that TaggedCallback uses.
package unnamed;

public class PlaybackEventCollector {
    public Object eventTimes;
}
