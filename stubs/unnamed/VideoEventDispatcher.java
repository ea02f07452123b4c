// Stand-in for ExoPlayer's VideoRendererEventListener.EventDispatcher (renamed): the player component listener that
// a video renderer's events go to.
package unnamed;

public final class VideoEventDispatcher {
    public final SurfaceListener listener;

    public VideoEventDispatcher(SurfaceListener listener) {
        this.listener = listener;
    }
}
