// Stand-in for the media library's MIME type and URI helpers (MimeTypes.normalizeMimeType, Uri parsing).
package unnamed;

import android.net.Uri;

import java.util.Locale;

public class UriUtils {
    // Lower case, with the legacy audio names mapped to their standard types.
    public static String normalizeMimeType(String mimeType) {
        if (mimeType == null) return null;
        String m = mimeType.trim().toLowerCase(Locale.ROOT);
        switch (m) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return m;
        }
    }

    public static Uri parse(String url) {
        return url == null ? null : Uri.parse(url);
    }
}
