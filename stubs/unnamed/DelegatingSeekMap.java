// Stand-in for the media extractor's forwarding seek map (renamed): answers with the wrapped seek map unless a
// subclass overrides.
package unnamed;

public class DelegatingSeekMap implements SeekPointMap {
    public final SeekPointMap delegate;

    public DelegatingSeekMap(SeekPointMap delegate) {
        this.delegate = delegate;
    }

    @Override
    public long getDurationMillis() {
        return delegate.getDurationMillis();
    }
}
