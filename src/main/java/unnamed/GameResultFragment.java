package unnamed;

/**
 * The end-of-game word list as its rows' sound handler (OfferHandler kind 17) reads it: the game's activity and the
 * sound player its rows share, made on the first tap. No caller opens this screen yet.
 */
public class GameResultFragment extends BaseFragment3 {
    public BaseActivity activity;
    public AudioPlayer soundPlayer;
    // The result's scrolling view, which the streak club banner follows (StreakScrollListener).
    public android.view.View scrollContainer;
}
