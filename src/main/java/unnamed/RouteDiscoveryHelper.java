/*
 * Holds only a static initializer, which builds a route discovery preference once when the class
 * loads and then discards it.
 */
package unnamed;

import android.media.RouteDiscoveryPreference;

public final class RouteDiscoveryHelper {
    static {
        IterablesList iterablesList = ImmutableList3.EMPTY;
        ProductDetailsParams productDetailsParams = ProductDetailsParams.DEFAULT;
        new RouteDiscoveryPreference.Builder(productDetailsParams, false).build();
    }
}
