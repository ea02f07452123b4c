/*
 * Carries an account name, two bundles, a channel id, an auth token and a ResultReceiver through a
 * Parcel as numbered fields, written between a ParcelWriter header begin and finish.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

public final class ParcelableRequest extends BaseParcelable {

    public final ResultReceiver receiver;
    public final String accountName;
    public final Bundle extras;
    public final Bundle options;
    public final String channelId;
    public final String authToken;

    public ParcelableRequest(String accountName, Bundle extras, Bundle options, String channelId, String authToken, ResultReceiver resultReceiver) {
        super();
        this.accountName = accountName;
        this.extras = extras;
        this.options = options;
        this.channelId = channelId;
        this.authToken = authToken;
        this.receiver = resultReceiver;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start is passed back to finishHeader, so every field must be written between these two
        // calls.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // Field ids 1 to 6 tag each value, and a reader of this parcel must use the same ids.
        ParcelWriter.writeString(parcel, 1, this.accountName);
        ParcelWriter.writeBundle(parcel, 2, this.extras);
        ParcelWriter.writeBundle(parcel, 3, this.options);
        ParcelWriter.writeString(parcel, 4, this.channelId);
        ParcelWriter.writeString(parcel, 5, this.authToken);
        ParcelWriter.writeParcelable(parcel, 6, this.receiver, flags);
        ParcelWriter.finishHeader(parcel, start);
    }

    public static final Parcelable.Creator<ParcelableRequest> CREATOR;

    static {
        CREATOR = new TypedParcelableCreator((byte)24);
    }
}
