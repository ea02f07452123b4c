// Stand-in for CameraX's preview stream state observer: made with the camera info, the stream state it posts to
// and the preview implementation.
package unnamed;

public class PreviewStreamStateObserver {
    public final CameraLinkInfo info;
    public final MainThreadLiveData state;
    public final PreviewImplementation implementation;

    public PreviewStreamStateObserver(CameraLinkInfo info, MainThreadLiveData state, PreviewImplementation implementation) {
        this.info = info;
        this.state = state;
        this.implementation = implementation;
    }
}
