// Stand-in for a renamed library class that TaskRunnable6 uses.
package unnamed;

public class OverlayStep {
    public AnimatedViewHolder holder;

    public Object item;
}
