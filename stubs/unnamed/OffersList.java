// Stand-in for a renamed library class that the code names OffersList.
package unnamed;

public class OffersList {
}
