/*
 * Holds fields for a tutorial step. The constructor assigns none of them, so they stay null, false
 * or 0 until they are set from outside.
 */
package unnamed;

public class SlidingMenuController implements Runnable {
    public AnimatedViewHolder holder;

    public Object item;

    public SlidingMenuController(TutorialOverlay p0, int p1, int p2, MultiTypeHolder4 p3, boolean p4, int p5) {
    }

    public TutorialOverlay tutorial;

    public boolean replayed;

    public int pageType;

    @Override
    public void run() {
    }
}
