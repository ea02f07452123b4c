// Stand-in for CameraX's screen flash interface: lights the screen for a capture (told back when lit) and clears it.
package unnamed;

public interface ScreenEffect {
    void start(long timestamp, CompletionCallback callback);

    void clear();
}
