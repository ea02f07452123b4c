/*
 * Pairs a read-only property map with a pushAfterEvaluate value and prints both.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EvaluatedProperties {
    public final Map properties;

    public final WrappedValue pushAfterEvaluate;

    public EvaluatedProperties(HashMap map, WrappedValue pu) {
        // unmodifiableMap gives a view, not a copy: properties can't be changed through it, but
        // later changes to the passed HashMap still show through.
        this.properties = Collections.unmodifiableMap(map);
        this.pushAfterEvaluate = pu;
    }

    @Override
    public final String toString() {
        String sProps = String.valueOf(this.properties);
        String sPush = String.valueOf(this.pushAfterEvaluate);
        return Analytics.concat("Properties: ", sProps, " pushAfterEvaluate: ", sPush);
    }
}
