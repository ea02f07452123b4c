/*
 * Decides from the build's manufacturer, brand, model and SDK level whether the camera needs the
 * extra cropping quirk, and wraps that answer in a QuirkSettings that both current and getAll
 * return.
 */
package unnamed;

import android.os.Build;
import android.util.Range;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import java.util.LinkedHashMap;
import java.util.Locale;

public abstract class CameraQuirks {
    public static boolean needsExtraCropping() {
        String manufacturer = Build.MANUFACTURER;
        // Only a device whose manufacturer or, failing that, brand matches the one tested name
        // (case ignored) can qualify; every other device returns false.
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        LinkedHashMap linkedHashMap = ExtraCroppingQuirk.a;
        String model = Build.MODEL;
        Locale locale = Locale.ROOT;
        // The model is upper-cased with the root locale so the lookup does not depend on the
        // device's language; a listed model with a null range qualifies on every SDK, while one
        // with a range, say 21 to 26, is rejected on SDK 28.
        String upperCase = model.toUpperCase(locale);
        if (linkedHashMap.containsKey(upperCase)) {
            String upperCase2 = model.toUpperCase(locale);
            Range range = (Range) linkedHashMap.get(upperCase2);
            if (range != null) {
                return range.contains(Integer.valueOf(Build.VERSION.SDK_INT));
            }
            return true;
        }
        return false;
    }

    /**
     * The camera quirks of this device: extra cropping on the models that need it (needsExtraCropping);
     * no other quirk is known here.
     */
    public static QuirkSettings current() {
        QuirkSettings quirks = new QuirkSettings();
        if (needsExtraCropping()) {
            quirks.quirks.put(ExtraCroppingQuirk.class, new ExtraCroppingQuirk());
        }
        return quirks;
    }

    public static QuirkSettings getAll() {
        return current();
    }
}
