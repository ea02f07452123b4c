// Stand-in for the media player's section payload reader (ExoPlayer SectionPayloadReader) under its shrunk name:
// prepared once with the timestamp rollover, the track registry and its track ids, then given each section.
package unnamed;

public interface SampleListener {
    void onPrepared(TimestampRollover timestampRollover, TrackRegistry trackRegistry, PreparationContext preparationContext);

    void onSample(ByteReader data);
}
