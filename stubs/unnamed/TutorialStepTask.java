// Stand-in for a renamed library class that TaskRunnable6 uses.
package unnamed;

public class TutorialStepTask {
    public Object holder;

    public boolean complete;

    public boolean stepIndex;

    public TutorialStepTask(AnimatedViewHolder p0, boolean p1, boolean p2) {
    }
}
