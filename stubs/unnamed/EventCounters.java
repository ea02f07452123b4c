// Stand-in for the player's decoder counters, reported when a video decoder is enabled.
package unnamed;

public final class EventCounters {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
