package unnamed;

/**
 * Kind 3: the illustration report's send result (the report screen's dialog holder calls it): a report the server
 * took (true) closes the report screen; a refused or unsent one (false) leaves it open, with its text, to try again.
 * owner is the submit button's OfferHandler (kind 11: extra the ReportIllustrationFragment).
 */
public final class RepeatHandler implements Toggleable {
    public final OfferHandler owner;
    public final byte kind;

    public RepeatHandler(OfferHandler owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            ((ReportIllustrationFragment) owner.extra).closeFragment();
        }
    }
}
