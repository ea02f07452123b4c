package unnamed;

/** The listeners of an ImageViewer, made on first use; listener is told when the image's side changes. */
public final class ListenerWork {
    public Object listener;
}
