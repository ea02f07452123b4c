package unnamed;

/**
 * The placement test's level screen as its close task (DispatchTask4 kind 25) reaches it: closing takes the screen
 * away from its activity. No caller opens it yet.
 */
public class PlacementTestLevelFragment extends BaseFragment3 {
    public final void closeScreen() {
        if (getActivity() != null) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
        }
    }
}
