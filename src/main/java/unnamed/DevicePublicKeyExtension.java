/*
 * Parcelable extension whose device-public-key flag is always false. Every instance equals every
 * other and has the same hash, and writeToParcel writes one header followed by the int 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class DevicePublicKeyExtension extends ParcelableBase {
  public static final Parcelable.Creator<DevicePublicKeyExtension> CREATOR =
      new TypedCreator((byte) 13);

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof DevicePublicKeyExtension)) {
      return false;
    }
    // Both sides hash the same constant array, so any two instances compare equal.
    return Arrays.hashCode(new Object[]{false}) ==
        Arrays.hashCode(new Object[]{false});
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{false});
  }

  @Override
  public final String toString() {
    return "DevicePublicKeyExtension{devicePublicKey=false}";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int value = ParcelWriter.beginObject(parcel, 20293);
    // The int 0 written next is the false value that toString also shows.
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(0);
    // Closes the object with the position returned by beginObject, so these two calls must stay
    // paired.
    ParcelWriter.finishHeader(parcel, value);
  }

}
