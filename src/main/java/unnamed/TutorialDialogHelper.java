package unnamed;

/** The tutorial overlay's dialog helper slot (AnimatedViewHolder.helper). */
public class TutorialDialogHelper {
}
