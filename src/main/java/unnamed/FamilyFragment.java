package unnamed;

/**
 * The family plan screen as its close button's handler (FamilyOfferPresenter's click) reaches it: closing takes the
 * screen away from its activity. No caller opens it yet.
 */
public class FamilyFragment extends BaseFragment3 {
    public final void close() {
        if (getActivity() != null) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
        }
    }
}
