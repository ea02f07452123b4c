/*
 * Exposes a caller's parameter map as an ItemSource, stored without copying.
 */
package unnamed;

import java.util.Map;

public final class ParamMap implements ItemSource {
    public final Map params;
    public ParamMap(final Map params) {
        this.params = params;
    }
}
