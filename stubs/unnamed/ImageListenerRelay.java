// Stand-in for CameraX's forwarding image reader listener: a new image in the wrapped reader is told to the
// wrapper's own listener.
package unnamed;

public class ImageListenerRelay implements ImageCallback {
    public final Object wrapper;
    public final ImageCallback listener;
    public final byte kind;

    public ImageListenerRelay(Object wrapper, ImageCallback listener, byte kind) {
        this.wrapper = wrapper;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onImage(ImageSource source) {
        listener.onImage(source);
    }
}
