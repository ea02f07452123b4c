/*
 * Builds a readable track label from a TrackFormat. It takes the display name of the track's
 * language with the first code point upper-cased, and joins it with labels for the track's role
 * flags. If both parts are empty, it falls back to the format's own label. Parts are joined
 * through the exo_item_list string resource, so the app's resources decide the separator. The
 * class also acts as a loader factory, passing its Resources to each ContextDelegate it creates.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import com.norvotix.languages.R;

import java.util.Locale;

/**
 * Provides display names for tracks.
 */
public final class TrackNameFormatter implements ProviderFactory7 {

    public final Resources resources;

    /**
     * Both branches store the same Resources. Only the default branch first calls getClass, which
     * throws NullPointerException when resources is null.
     */
    public TrackNameFormatter(Resources resources, byte mode) {
        switch (mode) {
            case 1:
                this.resources = resources;
                return;
            default:
                resources.getClass();
                this.resources = resources;
                return;
        }
    }

    @Override
    public final ResourceLoader createLoader(ScheduledCall scheduledCall) {
        return new ContextDelegate(resources, LoaderDefaults.factory);
    }

    public String getTrackLabel(TrackFormat format) {
        String trackName;
        String language = format.language;
        String originalLabel = format.label;
        String displayResult = "";
        // A language that is null, empty or "und" (undetermined) adds no language part.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            trackName = "";
        } else {
            Locale locale = Locale.forLanguageTag(language);

            String LOG_TAG = Constants.TAG;

            Locale defaultDisplayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            String displayName = locale.getDisplayName(defaultDisplayLocale);

            if (!TextUtils.isEmpty(displayName)) {
                try {
                    int codePointOffset = 0;
                    int codePointCount = 1;
                    // offsetByCodePoints keeps a surrogate pair together, so the whole first
                    // character is upper-cased in the display locale; for example "français"
                    // becomes "Français".
                    int newOffsetIndex = displayName.offsetByCodePoints(codePointOffset, codePointCount);

                    String firstCharacter = displayName.substring(0, newOffsetIndex).toUpperCase(defaultDisplayLocale);
                    String restOfString = displayName.substring(newOffsetIndex);

                    displayResult = firstCharacter + restOfString;
                } catch (IndexOutOfBoundsException ignored) {
                    displayResult = displayName;
                }
            }

            trackName = displayResult;
        }

        String roleFlagTrackName = getRoleFlagsLabel(format);
        String trackName2 = joinNonEmpty(trackName, roleFlagTrackName);

        // When neither the language nor the roles give any text, the format's label is used, or ""
        // if it is empty.
        if (TextUtils.isEmpty(trackName2)) {
            trackName2 = TextUtils.isEmpty(originalLabel) ? "" : originalLabel;
        }

        return trackName2;
    }

    public String getRoleFlagsLabel(TrackFormat format) {
        String result = "";
        int flags = format.roleFlags;
        Resources res = resources;

        // Bit 2 adds alternate, 4 adds supplementary, 8 adds commentary, and either bit of 0x440
        // adds closed captions. For example, flags 0x0A give alternate and commentary joined by
        // the list pattern.
        if ((flags & 2) != 0) {
            result = res.getString(R.string.exo_track_role_alternate);
        }
        if ((flags & 4) != 0) {
            result = joinNonEmpty(
                    result,
                    res.getString(R.string.exo_track_role_supplementary)
            );
        }
        if ((flags & 8) != 0) {
            result = joinNonEmpty(
                    result,
                    res.getString(R.string.exo_track_role_commentary)
            );
        }
        if ((flags & 0x440) != 0) {
            return joinNonEmpty(
                    result,
                    res.getString(R.string.exo_track_role_closed_captions)
            );
        }

        return result;
    }

    public String joinNonEmpty(String... elements) {
        String result = "";
        for (String element : elements) {
            // Empty elements are skipped, so joinNonEmpty("", "x") returns "x". A null element
            // throws NullPointerException at isEmpty.
            if (element.isEmpty()) {
                continue;
            }
            if (TextUtils.isEmpty(result)) {
                result = element;
            } else {
                Object[] formatArgs = new Object[] { result, element };
                // Each further element is combined with the running result, so three parts nest as
                // format(format(a, b), c).
                result = resources.getString(R.string.exo_item_list, formatArgs);
            }
        }
        return result;
    }
}
