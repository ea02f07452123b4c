/*
 * The main constructor builds a stream chain: it merges three sources, maps each item through
 * Assert and switches to the first scheduler. It then maps through a SourceMapper, switches to the
 * second scheduler and subscribes a ClickSettingsAction bound to this pipeline. Before that, it
 * registers a success listener on a task, run on the given executor. The no-argument constructor
 * leaves loader and decoder null and runs work on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PrefetchPipeline {
    public final FirestoreClientProxy loader;
    public final ItemDecoder decoder;
    public final Executor executor;
    public boolean disposed = false;
    public CompletionHandler subscription;
    // Whether the user has premium access, as the dashboard found it when the pipeline was set up.
    public boolean premium;

    // The component that FirebaseAppProvider.get makes: there is no in-app messaging server, so there are no message
    // sources and nothing is fetched or shown.
    public PrefetchPipeline() {
        this.loader = null;
        this.decoder = null;
        // Runs each task directly on the calling thread.
        this.executor = Runnable::run;
    }

    public PrefetchPipeline(PrefetchSources sources, TaskSourceHolder taskSourceHolder, FirestoreClientProxy loader, ItemDecoder decoder, Executor executor) {
        try {
            this.loader = loader;
            this.decoder = decoder;
            this.executor = executor;

            ((TaskSourceImpl) taskSourceHolder).getTask().addOnSuccessListener(executor, new TaskSuccessListener((byte) 0));

            FieldPair2 schedulers = sources.schedulers;

            StreamSource source1 = sources.primarySource;
            StreamSource source2 = sources.linked.source;
            StreamSource source3 = sources.tertiarySource;
            // Each source is checked for null before the three are wrapped in one array source.
            Checks.requireNonNull(source1, "source1 is null");
            Checks.requireNonNull(source2, "source2 is null");
            Checks.requireNonNull(source3, "source3 is null");
            StreamSource[] streamSources = {source1, source2, source3};
            ArraySourceStream fromArray = new ArraySourceStream(streamSources, (byte) 1);
            int bufferSize = Stream.BUFFER_SIZE;
            // The limits are checked as constants: maxConcurrency 3 for the three sources, and
            // bufferSize from Stream.BUFFER_SIZE, which sizes the merge and both scheduler hops.
            Checks.requirePositive(3, "maxConcurrency");
            Checks.requirePositive(bufferSize, "bufferSize");
            Stream merged;
            // A scalar source is mapped directly instead of being merged
            if ((Object) fromArray instanceof ScalarSupplier) {
                Object value = ((ScalarSupplier) (Object) fromArray).call();
                merged = value == null ? EmptyStream.INSTANCE : new ScalarMapStream(value, IdentityFunctions.IDENTITY);
            } else {
                merged = new MergeStream(fromArray, bufferSize, (byte) 0);
            }
            // Each merged item passes through an Assert mapper before the hop to the first
            // scheduler.
            MapStream mapped = new MapStream(merged, new Assert((byte) 1), (byte) 1);
            TaskScheduler firstScheduler = schedulers.first;
            Checks.requireNonNull(firstScheduler, "scheduler is null");
            Checks.requirePositive(bufferSize, "bufferSize");
            ObserveOnStream observed = new ObserveOnStream(mapped, firstScheduler, bufferSize);
            SourceMapper sourceMapper = new SourceMapper(sources, (byte) 1);

            // Prefetch 2 is only checked here; the MapStream built below does not take it.
            Checks.requirePositive(2, "prefetch");
            Stream concatenated;
            // Same scalar shortcut as above: a null value gives the empty stream, otherwise the
            // single value is mapped through SourceMapper.
            if ((Object) observed instanceof ScalarSupplier) {
                Object value = ((ScalarSupplier) (Object) observed).call();
                concatenated = value == null ? EmptyStream.INSTANCE : new ScalarMapStream(value, sourceMapper);
            } else {
                concatenated = new MapStream(observed, sourceMapper, (byte) 0);
            }
            TaskScheduler secondScheduler = schedulers.second;
            Checks.requireNonNull(secondScheduler, "scheduler is null");
            Checks.requirePositive(bufferSize, "bufferSize");
            Stream result = new ObserveOnStream(concatenated, secondScheduler, bufferSize);

            // Subscribing is the last step, after loader, decoder and executor are set. The final
            // items go to a ClickSettingsAction holding this pipeline.
            ClickSettingsAction clickSettingsAction = new ClickSettingsAction(this, (byte) 19);
            result.subscribe(new LambdaSubscriber(clickSettingsAction));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the inferred T lets a checked throwable pass without a throws clause; the
        // method never returns normally.
        throw (T) thrown;
    }
}
