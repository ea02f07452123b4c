// Stand-in for the Facebook SDK's attribution lookup. The advertising id comes from Play services, which this
// machine does not have, so the attribution is unknown (null).
package unnamed;

import android.content.Context;

public class AttributionLookup {
    public static AttributionData get(Context context) {
        return null;
    }
}
