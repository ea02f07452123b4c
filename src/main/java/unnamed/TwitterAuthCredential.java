/*
 * Credential for the twitter.com provider holding an account id and name. copy duplicates the
 * credential, and writeToParcel writes the two strings as fields 1 and 2 inside a header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwitterAuthCredential extends Credential2 {
    public static final Parcelable.Creator<TwitterAuthCredential> CREATOR = new MultiCreator((byte) 20);
    public final String accountId;
    public final String accountName;

    public TwitterAuthCredential(String accountId, String accountName) {
        // Both arguments must pass requireNotEmpty before they are stored.
        ArgumentChecks.requireNotEmpty(accountId);
        this.accountId = accountId;
        ArgumentChecks.requireNotEmpty(accountName);
        this.accountName = accountName;
    }

    @Override
    public final String getProvider() {
        return "twitter.com";
    }

    @Override
    public final Credential2 copy() {
        return new TwitterAuthCredential(this.accountId, this.accountName);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the start position that finishHeader needs to close the header once
        // both fields are written.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.accountId);
        ParcelWriter.writeString(parcel, 2, this.accountName);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
