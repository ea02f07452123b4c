// Stand-in for CameraX's PreviewView.StreamState (renamed enum): idle, or streaming frames.
package unnamed;

public enum StreamState {
    IDLE,
    STREAMING;

    // Not a stream state: RunnableTask2 kind 16 (a realtime database transaction's cleanup, which nothing constructs)
    // uses this name for QuerySpec.defaultQueryAtPath; here the path stands for the default query at it.
    public static ChildKey of(ChildKey path) {
        return path;
    }
}
