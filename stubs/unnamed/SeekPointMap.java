// Stand-in for the media extractor's seek map under another shrunk name, with the member that its callers use.
package unnamed;

public interface SeekPointMap {
    long getDurationMillis();
}
