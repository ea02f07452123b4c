package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PendingIntentWrapper extends BaseParcelable {
    public final PendingIntent pendingIntent;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PendingIntentWrapper)) {
            return false;
        }
        return ObjectsUtil.equal(pendingIntent, ((PendingIntentWrapper) other).pendingIntent);
    }

    @Override
    public final int hashCode() {
        final Object[] values = {this.pendingIntent};
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes a header-framed object whose only field, id 1, is the intent. endHeader closes
        // the frame opened at headerPosition.
        int headerPosition = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeParcelable(out, 1, this.pendingIntent, flags);
        ParcelWriter.endHeader(out, headerPosition);
    }

    public PendingIntentWrapper(PendingIntent pendingIntent) {
        // The null check runs at construction, before the field is set.
        Preconditions3.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    public static final Parcelable.Creator<PendingIntentWrapper> CREATOR = new ItemCreator((byte)8);
}
