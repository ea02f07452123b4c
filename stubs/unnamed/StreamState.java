// Stand-in for CameraX's PreviewView.StreamState (renamed enum): idle, or streaming frames.
package unnamed;

public enum StreamState {
    IDLE,
    STREAMING
}
