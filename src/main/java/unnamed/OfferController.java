package unnamed;

/** A screen part that an offer (price, promotion, trial) is shown through; its implementers each answer through their own callbacks. */
public interface OfferController {
    /** The cancel flow's footer button on this screen: buy the offer shown or take the screen's main step. */
    default void onPrimaryAction() {
        throw new UnsupportedOperationException(getClass().getName() + " has no primary action");
    }

    /** The cancel flow's "no thanks": leave this screen for the flow's next one. */
    default void onSkip() {
        throw new UnsupportedOperationException(getClass().getName() + " has no skip action");
    }
}
