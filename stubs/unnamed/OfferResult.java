// Stand-in for a renamed Play services / Firebase internal (OfferResult); only the members the code calls.
package unnamed;

public class OfferResult {
}
