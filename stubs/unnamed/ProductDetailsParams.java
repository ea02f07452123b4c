// Stand-in for the media route features to discover: the default asks for none.
package unnamed;

import java.util.ArrayList;

public final class ProductDetailsParams extends ArrayList<String> {
    public static final ProductDetailsParams DEFAULT = new ProductDetailsParams();
}
