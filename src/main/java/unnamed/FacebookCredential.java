/*
 * Credential holding one non-empty user id and returning a fixed provider id string. copy builds a
 * new instance with the same id, and writeToParcel writes the id as field 1 between an object
 * header and its finish call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FacebookCredential extends Credential2 {
    public static final Parcelable.Creator<FacebookCredential> CREATOR = new ParcelCreator((byte) 16);
    public final String userId;

    public FacebookCredential(String str) {
        Preconditions3.checkNotEmpty(str);
        this.userId = str;
    }

    @Override
    public final String getProviderId() {
        return "facebook.com";
    }

    @Override
    public final Credential2 copy() {
        return new FacebookCredential(this.userId);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int o = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.userId);
        ParcelWriter.finishHeader(parcel, o);
    }
}
