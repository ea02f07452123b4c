// Stand-in for Tag Manager's container download from its server (with the environment's auth). No network here:
// the download fails at once and the next source is tried.
package unnamed;

public final class NetworkFetchTask implements Runnable {
    public final ContainerStorage storage;
    public final String url;
    public final String environment;
    public final ContainerFetchCallback callback;
    public final byte kind;

    public NetworkFetchTask(ContainerStorage storage, String url, String environment, ContainerFetchCallback callback, byte kind) {
        this.storage = storage;
        this.url = url;
        this.environment = environment;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onFailed();
    }
}
