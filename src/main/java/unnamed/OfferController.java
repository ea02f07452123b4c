package unnamed;

/** A screen part that an offer (price, promotion, trial) is shown through; its implementers each answer through their own callbacks. */
public interface OfferController {
}
