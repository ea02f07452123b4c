package unnamed;

/**
 * A tutorial step that highlights one item of the holder's screen (TaskRunnable6 kind 24).
 */
public class HighlightStep {
    public final AnimatedViewHolder holder;
    public final Object item;

    public HighlightStep(AnimatedViewHolder holder, Object item) {
        this.holder = holder;
        this.item = item;
    }
}
