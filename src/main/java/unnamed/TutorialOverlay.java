package unnamed;

/** The tutorial overlay under the name its older callers use; it is AnimatedViewHolder. */
public class TutorialOverlay extends AnimatedViewHolder {
    public TutorialOverlay(BaseActivity activity, MultiTypeHolder4 stepInfo, int step, int tagOffset, boolean forceShow, boolean replay, long delay, int replayStep, int mode) {
        super(activity, stepInfo, step, tagOffset, forceShow, replay, delay, replayStep, mode);
    }
}
