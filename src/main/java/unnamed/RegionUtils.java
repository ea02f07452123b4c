package unnamed;

import android.content.Context;

/**
 * Whether purchases are offered in the country that the country lookup named. The app sells wherever
 * Google Play does, so any country the lookup can name (a two-letter ISO code) is served; an empty or
 * malformed answer is not.
 */
public final class RegionUtils {
    public static boolean isSupported(Context context, String country) {
        return country != null && country.length() == 2 && Character.isLetter(country.charAt(0)) && Character.isLetter(country.charAt(1));
    }
}
