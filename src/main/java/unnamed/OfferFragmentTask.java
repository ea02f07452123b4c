package unnamed;

/** The one-time onboarding offer screen's steps: the same as OfferAction's. */
public final class OfferFragmentTask extends OfferAction {
    public OfferFragmentTask(OnboardingOfferFragment2 fragment, byte kind) {
        super(fragment, kind);
    }
}
