package unnamed;

// A view of the offers that the cancel flow shows; it is given the current list of offers.
public interface OfferAdapter {
    void submitList(java.util.ArrayList offers);
}
