// Stand-in for a renamed Play services internal (Creators): the safe-parcel creators of its parcelables.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Creators {
    // An API's metadata, as ApiMetadata writes it: a marker, then compliance options (1) and enabled (2).
    public static final Parcelable.Creator<ApiMetadata> API_METADATA = new Parcelable.Creator<ApiMetadata>() {
        @Override
        public ApiMetadata createFromParcel(Parcel parcel) {
            parcel.readInt();
            ParcelCreator.Fields f = ParcelCreator.fields(parcel);
            ApiMetadata metadata = new ApiMetadata((ComplianceOptions) f.parcelable(1, ComplianceOptions.CREATOR), f.bool(2));
            f.done();
            return metadata;
        }

        @Override
        public ApiMetadata[] newArray(int size) {
            return new ApiMetadata[size];
        }
    };
}
