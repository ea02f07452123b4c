/*
 * A parcelable result carrying a list of statuses and an optional error message; its status
 * depends on whether that message is present.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class StatusListResult extends ParcelableBase implements Resultable {
    public final ArrayList statuses;
    public final String errorMessage;

    public StatusListResult(String errorMessage, ArrayList statuses) {
        this.statuses = statuses;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Status getStatus() {
        // Any non-null errorMessage yields RESULT_CANCELED; only null yields RESULT_SUCCESS.
        return errorMessage != null ? Status.RESULT_CANCELED : Status.RESULT_SUCCESS;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = ParcelWriter.beginObjectHeader(out, 20293);
        // Fields go out under ids 1 and 2, inside one header whose length finishHeader fills in.
        ParcelWriter.writeList(out, 1, statuses);
        ParcelWriter.writeString(out, 2, errorMessage);
        ParcelWriter.finishHeader(out, pos);
    }

    public static final Parcelable.Creator<StatusListResult> CREATOR = new ValidateAccountRequestCreator((byte) 24);
}
