package unnamed;

import android.os.Parcelable;

/**
 * Parcelable with a marker value for null strings.
 */
public interface SafeParcelable extends Parcelable {
    /** Used to convey that a null String value was stored in a Parcel. */
    String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
