/*
 * Singleton that builds one media-usage AudioAttributes on first request and reuses it afterwards;
 * spatialization and content hints are added only on newer devices.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesHolder {
    static {
        String tag=Constants.TAG;
    }
    public static final AudioAttributesHolder INSTANCE = new AudioAttributesHolder();
    public AudioAttributes attributes;

    public final AudioAttributes getAttributes() {
        // Built only while the field is null, so later calls return the cached object.
        if (attributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setFlags(0)
                    .setUsage(AudioAttributes.USAGE_MEDIA);


            builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
            builder.setHapticChannelsMuted(true);


            // Devices below API level S_V2 skip these two builder steps and get the base
            // attributes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {

                AudioAttributesApi.applySpatialization(builder);
                AudioAttributesApi.applyContentHints(builder);
            }



            attributes = builder.build();

        }
        return attributes;
    }



    /**
     * Equality checks only the class, so every instance equals every other.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            return (obj != null && this.getClass() == obj.getClass());
        }
    }

    @Override
    public final int hashCode() {return -436042064;
    }
}
