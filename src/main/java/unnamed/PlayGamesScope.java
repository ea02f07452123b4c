/*
 * Represents a credential for one account id. It reports a fixed host, is parcelled as a single
 * string field, and copy builds a new instance with the same id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayGamesScope extends Credential2 {
    public static final Parcelable.Creator<PlayGamesScope> CREATOR = new MultiCreator((byte) 16);

    public final String accountId;

    public PlayGamesScope(String auth) {
        Preconditions3.checkNotNull(auth);
        this.accountId = auth;
    }

    @Override
    public final String getHost() {
        return "playgames.google.com";
    }

    @Override
    public final Credential2 copy() {
        return new PlayGamesScope(this.accountId);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field 1 holds the account id; finishHeader closes the block using the position that
        // beginHeader returned.
        int next = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 1, this.accountId);
        ParcelWriter.finishHeader(out, next);
    }
}
