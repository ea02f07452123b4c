package unnamed;

/**
 * The gallery grid's adapter state that its rows' long press (TaggedDelegate's default kind) reads: the holder of
 * the grid's click listener, a CallbackRef whose target is the gallery's child fragment manager.
 */
public class ImageGridAdapter {
    public ClickListenerHolder clickHolder;
}
