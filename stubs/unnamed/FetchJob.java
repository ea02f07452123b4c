// Stand-in for Glide's DecodeJob as a fetcher callback: why it runs next, its executors, and where
// fetched data or failures go.
package unnamed;

public class FetchJob implements Runnable {
    public int runReason;
    public ExecutorSet executors;
    public Object currentData;
    public Exception lastFailure;

    public void onFetchReady(Object key, Object data, DataFetcher fetcher, Object dataSource, Object listener) {
        currentData = data;
    }

    public void onFetchFailed(Object listener, Exception e, DataFetcher fetcher, Object dataSource) {
        lastFailure = e;
    }

    // Rescheduled (runReason 2) to decode the data the source loader kept for the cache: hands it on as fetched.
    @Override
    public void run() {
        lastFailure = null;
    }
}
