/*
 * Decides whether the dynamic range feature can be used for a camera setup. The feature asks for
 * the DEFAULT dynamic range mode. accept checks the mode against the view controller's entries,
 * then against every feature combo in the activity state. create reports DYNAMIC_RANGE as the
 * feature type.
 */
package unnamed;

import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class DynamicRangeFeature
extends BaseModule {
    /**
     * Always 0; it is set once in the static initializer.
     */
    public static final int VARIANT;
    public final DynamicRangeMode dynamicRange = DynamicRangeMode.DEFAULT;
    public final FeatureType featureType = FeatureType.DYNAMIC_RANGE;

    static {
        VARIANT = 0;
    }

    @Override
    public final FeatureType create() {
        return this.featureType;
    }

    @Override
    public final boolean accept(ViewController viewController, ActivityState activityState) {
        Set set = viewController.getEntries();
        set.toString();
        this.toString();
        AppLog.isLoggable(Log.DEBUG, "DynamicRangeFeature");
        DynamicRangeMode dynamicRangeMode = this.dynamicRange;
        // If the controller's entries lack the mode, the method returns false at once and no combo
        // is examined.
        if (set.contains(dynamicRangeMode)) {
            Iterator iterator = ((List) activityState.featureCombos).iterator();
            Set comboRanges;
            // Every combo that reports its ranges must support the requested one.
            do {
                // Running out of combos means none rejected the mode, so an empty combo list also
                // yields true.
                if (!iterator.hasNext()) {
                    return true;
                }
                FeatureCombo featureCombo = (FeatureCombo) iterator.next();
                // A null result puts no limit on the mode. A non-null set without the mode ends
                // the loop, and the method returns false.
                comboRanges = featureCombo.getSupportedDynamicRanges(viewController);
                Objects.toString(comboRanges);
                this.toString();
                featureCombo.toString();
                AppLog.isLoggable(Log.DEBUG, "DynamicRangeFeature");
            } while (comboRanges == null || comboRanges.contains(dynamicRangeMode));
        }
        return false;
    }

    @Override
    public final String toString() {
        return "DynamicRangeFeature(dynamicRange=" + this.dynamicRange + ")";
    }
}
