// Stand-in for the media player's renamed sample stream (SampleStream), with the members its streams implement.
package unnamed;

public interface wc6 {
    /** Whether data is ready to be read. */
    boolean a();

    /** Throws an error that stops the stream from being read, if there is one. */
    void c();

    /** Skips samples up to positionUs; returns how many were skipped. */
    int d(long positionUs);

    /** Reads the next format or sample into the holder or buffer; -4 when a buffer was read. */
    int e(MultiTypeHolder2 formatHolder, lp buffer, int readFlags);
}
