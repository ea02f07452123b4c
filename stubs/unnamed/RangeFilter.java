// Stand-in for a renamed library class that AppRatingHelper, CallbackDispatcher, DispatchHolder use.
package unnamed;

public interface RangeFilter {
}
