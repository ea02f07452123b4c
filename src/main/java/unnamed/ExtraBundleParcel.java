/*
 * A Parcelable pair of a required string key and a Bundle, written as fields 1 and 2 inside one
 * object header and rebuilt by its shared creator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtraBundleParcel extends ParcelableBase {

   public static final Parcelable.Creator<ExtraBundleParcel> CREATOR = new ParcelCreatorTable((byte) 28);
   public final String key;
   public final Bundle extras;

   /**
    * Both arguments must be non-null; getClass throws a NullPointerException otherwise.
    */
   public ExtraBundleParcel(String key, Bundle extras) {
      super();
      key.getClass();
      extras.getClass();
      this.key = key;
      this.extras = extras;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.getClass();
      int header = ParcelWriter.beginHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 1, this.key);
      ParcelWriter.writeBundle(parcel, 2, this.extras);
      ParcelWriter.finishHeader(parcel, header);
   }
}
