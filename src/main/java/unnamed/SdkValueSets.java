/*
 * Holds a set of allowed integers, chosen once at class load according to the platform version.
 */
package unnamed;

import android.os.Build;

public abstract class SdkValueSets {
    public static final ImmutableValueSet ALLOWED_VALUES;

    static {
        Integer value6396 = 6396;
        Integer value252 = 252;
        Integer value12 = 12;
        Integer value4 = 4;
        // Below API level S_V2 only the four base values are allowed; from S_V2 on, fourteen more
        // are added, eighteen in all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
            ALLOWED_VALUES = ImmutableValueSet.construct(4, value12, value252, value6396, value4);
        } else {
            ALLOWED_VALUES = ImmutableValueSet.of(value12, value252, value6396, value4, Integer.valueOf(3145980), Integer.valueOf(82172),
                    new Integer[]{Integer.valueOf(737532), Integer.valueOf(9126140), Integer.valueOf(33904892),
                    Integer.valueOf(202070268), Integer.valueOf(744444), Integer.valueOf(67108860), Integer.valueOf(743676),
                    Integer.valueOf(3152124), Integer.valueOf(88316), Integer.valueOf(81980), Integer.valueOf(205215996),
                    Integer.valueOf(3890172)});
        }
    }
}
