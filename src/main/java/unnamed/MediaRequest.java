/*
 * Describes a media request by URI, normalized MIME type, keys, entries and time, and compares and
 * hashes it by value.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class MediaRequest {
    public final Uri uri;
    public final String type;
    public final List keys;
    public final ImmutableList3 entries;
    public final long time;

    static {
        // Reading the constant makes Constants initialize first.
        String tag = Constants.TAG;
    }

    public MediaRequest(Uri uri, String type, TrackSelector trackSelector, List keys, ImmutableList3 entries, long time) {
        this.uri = uri;
        // The type is stored normalized, so equals and hashCode compare the normalized form rather
        // than the caller's string.
        this.type = UriUtils.normalizeMimeType(type);
        this.keys = keys;
        this.entries = entries;
        SizedArrayBuilder builder = ImmutableList3.builder();
        // Every entry must be a non-null IdentitySentinel2, because the cast throws
        // ClassCastException and getClass throws NullPointerException otherwise.
        for (int i = 0; i < entries.size(); i++) {
            ((IdentitySentinel2) entries.get(i)).getClass();
            builder.add(new IdentitySentinel2());
        }
        builder.build();
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof MediaRequest) && this.uri.equals(((MediaRequest) obj).uri) && Objects.equals(this.type, ((MediaRequest) obj).type) && Objects.equals(null, null) && this.keys.equals(((MediaRequest) obj).keys) && this.entries.equals(((MediaRequest) obj).entries) && this.time == ((MediaRequest) obj).time) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Nested base-31 steps: (uri*31 + type hash, 0 when null) times 29791 (31 cubed), then
        // keys hash added and multiplied by 961 (31 squared). Then the entries hash is added, the
        // sum is multiplied by 961 in long arithmetic, time is added, and the result is cut to
        // int.
        int hashCode = this.uri.hashCode() * 31;
        String type = this.type;
        int withType = (hashCode + (type == null ? 0 : type.hashCode())) * 29791;
        int withKeys = (this.keys.hashCode() + withType) * 961;
        return (int) ((this.entries.hashCode() + withKeys) * 31 * 31L + this.time);
    }
}
