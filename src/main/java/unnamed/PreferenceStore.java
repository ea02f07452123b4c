package unnamed;

/** Another name that callers use for AppPreferences. */
public abstract class PreferenceStore extends AppPreferences {
    // ML Kit's executor selector: the executor the translators run on.
    public final java.util.function.Supplier<java.util.concurrent.Executor> executorProvider = () -> java.util.concurrent.Executors.newSingleThreadExecutor();
}
