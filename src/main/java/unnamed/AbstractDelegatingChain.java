package unnamed;

/**
 * Abstract {@link PlaybackSource} implementation that takes a {@link PlaybackSource} upstream, executing
 * {@link #onUpstreamValue(Timeline)} when the value from upstream is updated.
 * <p>
 * It can be reset by calling {@link #reset()}.
 */
public abstract class AbstractDelegatingChain extends CompositeSource {

    /**
     * Timeline, owner and isSingle are taken straight from this source.
     */
    public final PlaybackSource upstream;

    public AbstractDelegatingChain(PlaybackSource upstream) {
        this.upstream = upstream;
    }

    /**
     * Called every time the value from {@link #upstream} is updated.
     */
    public abstract void onUpstreamValue(Timeline upstreamValue);

    @Override
    public final void prepare(TransferObserver rq) {
        // The handler is assigned before reset(), so it is already set when reset() prepares the
        // upstream.
        handler = Constants.createHandler(null);
        reset();
    }

    /**
     * Transforms a {@link PeriodKey} from {@link #upstream} in order
     * to key it for this source
     */
    public PeriodKey transform(PeriodKey key) {
        return key;
    }

    @Override
    public final Timeline getTimeline() {
        return upstream.getTimeline();
    }

    @Override
    public final DispatchOwner getOwner() {
        return upstream.getOwner();
    }

    /**
     * Translates a key from the delegated source into a key for this source,
     * using {@link #transform(PeriodKey)}
     */
    @Override
    public final PeriodKey translateKey(Integer parameterizedKey, PeriodKey suchKey) {
        return transform(suchKey);
    }

    @Override
    public final int translateIndex(Integer parameterizedKey, int suchSourceCount) {
        // Indices and times pass through unchanged. Only keys can be remapped, via transform.
        return suchSourceCount;
    }

    @Override
    public final long translateTime(Integer parameterizedKey, long suchStreamSize) {
        return suchStreamSize;
    }

    @Override
    public final void onChildUpdated(Integer key, PlaybackSource source, Timeline sourceMaterializer) {
        // Only the new timeline is forwarded. The key and source are ignored, since there is a
        // single child.
        onUpstreamValue(sourceMaterializer);
    }

    /**
     * Overridable by subclasses; by default subscribes to the {@link #upstream}.
     */
    public void reset() {
        // Subclasses that override this must call restartUpstream() or the upstream is never
        // prepared.
        restartUpstream();
    }

    /**
     * Subscribes to {@link #upstream}.
     */
    public final void restartUpstream() {
        // A null key is what the translate methods receive and ignore.
        prepareChild(null, upstream);
    }

    @Override
    public final boolean isSingle() {
        return upstream.isSingle();
    }
}
