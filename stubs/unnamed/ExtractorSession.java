// Stand-in for the media player's extractor holder of an asynchronous loading host: the media extractor it reads with
// and the load task pending on it, both dropped when the host is released.
package unnamed;

public final class ExtractorSession {
    public Object extractor;
    public Object pendingTask;
}
