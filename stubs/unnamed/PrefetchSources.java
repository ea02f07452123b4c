// Stand-in for the in-app messaging stream manager (renamed): the trigger sources (app foreground, analytics events,
// programmatic triggers) and the schedulers (io first, main thread second) that the pipeline is built from.
package unnamed;

public class PrefetchSources {
    public FieldPair2 schedulers;
    public StreamSource primarySource;
    public Linked linked;
    public StreamSource tertiarySource;

    // The analytics events manager: its source emits the analytics events that trigger messages.
    public static class Linked {
        public StreamSource source;
    }
}
