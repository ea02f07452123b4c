// Stand-in for Measurement's EventParams (renamed): an event's parameters, kept in a Bundle, written to a parcel as
// that bundle.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class EventParams extends ParcelableBase {
    public static final Parcelable.Creator<EventParams> CREATOR = new Parcelable.Creator<EventParams>() {
        @Override
        public EventParams createFromParcel(Parcel source) {
            return new EventParams(source.readBundle(EventParams.class.getClassLoader()));
        }

        @Override
        public EventParams[] newArray(int size) {
            return new EventParams[size];
        }
    };

    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    @Override
    public String toString() {
        return bundle.toString();
    }
}
