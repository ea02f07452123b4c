// Stand-in for ExoPlayer's TsPayloadReader: reads the payload of one transport stream's packets, prepared once with
// the timestamp rollover, the extractor output and its track ids.
package unnamed;

public interface PayloadReader {
    void init(TimestampRollover timestampRollover, TrackRegistry output, PreparationContext idGenerator);

    void seek();

    void consume(int flags, ByteReader data);
}
