// The app's tutorial step end task under its shrunk name: its holder, whether the step was completed and the step's
// index. Run, it ends the step (TaskRunnable6 kind 26: clear or finish the overlay, then auto-advance the pager).
package unnamed;

public class TutorialStepTask implements Runnable {
    public Object holder;

    public boolean complete;

    public int stepIndex;

    public TutorialStepTask(AnimatedViewHolder holder, boolean complete, int stepIndex) {
        this.holder = holder;
        this.complete = complete;
        this.stepIndex = stepIndex;
    }

    @Override
    public void run() {
        new TaskRunnable6(this, (byte) 26).run();
    }
}
