package unnamed;

/** What the games' dispatchers answer as a PromoResultListener. */
public interface PromoResultListener {
    void onPromoError(ResultException error);
}
