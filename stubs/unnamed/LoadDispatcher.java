// Stand-in for androidx AsyncTaskLoader (renamed): the running and the cancelling task, and the session told the result.
package unnamed;

public class LoadDispatcher {
    public LoaderTask active;
    public LoaderTask pending;
    public boolean disposed;
    public LoadSession session;

    // Called once the cancelled task has let go; this stand-in queues no further loads, so none starts here.
    public void release() {
    }
}
