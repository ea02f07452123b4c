package unnamed;

/**
 * A game screen of wpActivity that keeps where in the lesson's sections it stands (progress.position),
 * so that its replay button (CallbackDispatcher 8) opens the same game again at that section.
 */
public abstract class WpGameFragment extends GameFragment {
    public SectionProgress progress = new SectionProgress();

    /** The section of the lesson that the game plays. */
    public static class SectionProgress {
        public int position;
    }
}
