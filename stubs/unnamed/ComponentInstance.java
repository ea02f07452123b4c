// Stand-in for the translation library's model component (renamed ComponentInstance): the remote model manager and
// the model file helper that the translators of each language pair share, as registered.
package unnamed;

public class ComponentInstance {
    public Object modelManager;
    public Object fileHelper;
    // ML Kit's logging client and the download callback the translate model downloads report to
    public Client client;
    public Object callback;
    // The model metadata is refreshed at most once a day, on the component's own thread.
    public static final long refreshInterval = 86400000L;
    public final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();
}
