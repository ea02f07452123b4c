/*
 * Parcelable value holding a link label, its URL and two flags. The constructor parses the URL
 * into a Uri once. writeToParcel writes the label, URL and flags as fields 2 to 5 inside a header
 * that is opened first and closed last, and the parsed Uri is not written.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class LinkInfo extends BaseParcelable {
    public static final Parcelable.Creator<LinkInfo> CREATOR = new LinkInfoCreator((byte) 23);
    public final String label;
    public final String url;
    public final boolean cacheEnabled;
    public final boolean visible;
    public final Uri uri;

    public LinkInfo(String label, String url, boolean cacheEnabled, boolean visible) {
        this.label = label;
        this.url = url;
        this.cacheEnabled = cacheEnabled;
        this.visible = visible;
        // A null or empty URL gives a null uri instead of a parsed empty one.
        uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, label);
        ParcelWriter.writeString(parcel, 3, url);
        // Each boolean gets a field header declaring 4 bytes, then is written as an int, 1 or 0.
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(cacheEnabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(visible ? 1 : 0);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
