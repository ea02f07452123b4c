/*
 * Reads a Serializable configuration from a fixed Bundle key, returning null when the bundle is
 * null, the key is missing or the value isn't an instance of cls.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public final class BundleConfigs {
    public static ZendeskConfiguration getConfiguration(Bundle bundle, Class cls) {
        if (bundle != null && bundle.containsKey("ZENDESK_CONFIGURATION")) {
            Serializable serializable = bundle.getSerializable("ZENDESK_CONFIGURATION");
            if (cls.isInstance(serializable)) {
                return (ZendeskConfiguration) serializable;
            }
        }
        return null;
    }
}
