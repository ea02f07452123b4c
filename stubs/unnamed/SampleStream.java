// Stand-in for ExoPlayer's SampleStream: the stream a renderer reads samples from (readData fills the buffer or the
// format holder and gives the read's result, skipData skips to a position and gives how many samples it skipped).
package unnamed;

public abstract class SampleStream {
    public abstract int readData(MultiTypeHolder2 formatHolder, DecoderInputBuffer buffer, int readFlags);

    public abstract int skipData(long positionUs);
}
