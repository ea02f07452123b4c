package unnamed;

// A screen of the cancel flow: CancelFlowFragment hands each screen its presenter, which holds the
// flow's texts and buttons (presenter.target is the CancelFlowFragment).
public class BaseFragment2 extends BaseFragment3 {
    public FamilyOfferPresenter presenter;
}
