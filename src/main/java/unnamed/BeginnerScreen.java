package unnamed;

/**
 * The placement test's beginner choice page (BottomSheetController kind 3 is its button): once its content is
 * loaded and nothing runs, the button closes it; otherwise the placement beginner page replaces it. splash: opened
 * from the splash flow.
 */
public class BeginnerScreen extends HostFragment {
    public boolean loaded;
    public boolean busy;
    public boolean splash;

    public void exit() {
        if (getActivity() != null) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
        }
    }
}
