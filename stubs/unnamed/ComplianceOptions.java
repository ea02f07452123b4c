// Stand-in for Play services' renamed compliance options that an API's metadata carries: a safe parcel with no
// fields that the app reads.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ComplianceOptions implements Parcelable {
    public static final Parcelable.Creator<ComplianceOptions> CREATOR = new Parcelable.Creator<ComplianceOptions>() {
        @Override
        public ComplianceOptions createFromParcel(Parcel parcel) {
            ParcelCreator.fields(parcel).done();
            return new ComplianceOptions();
        }

        @Override
        public ComplianceOptions[] newArray(int size) {
            return new ComplianceOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishHeader(parcel, ParcelWriter.beginHeader(parcel, 20293));
    }
}
