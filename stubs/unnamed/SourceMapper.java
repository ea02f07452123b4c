// Stand-in for the in-app messaging trigger mapper (renamed): maps a trigger event to the stream of campaign
// messages to show for it. No campaign server is reached here, so every trigger maps to no messages.
package unnamed;

public class SourceMapper implements ValueMapper2 {
    public final PrefetchSources sources;
    public final byte kind;

    public SourceMapper(PrefetchSources sources, byte kind) {
        this.sources = sources;
        this.kind = kind;
    }

    @Override
    public Object apply(Object trigger) {
        return EmptyStream.INSTANCE;
    }
}
