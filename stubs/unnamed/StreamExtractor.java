// Stand-in for the media extractor (renamed), with the member that its callers read: the duration it has found.
package unnamed;

public class StreamExtractor {
    public long duration;
}
