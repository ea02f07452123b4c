/*
 * Parcelable that pairs a MIME type with a nested Parcelable. The plain constructor fixes the type
 * to "image/png". The Parcel constructor reads both back in the order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ImageParcelable implements Parcelable {
    /**
     * The shared creator type handles this class by its code 28.
     */
    public static final Parcelable.Creator<ImageParcelable> CREATOR = new TypedParcelableCreator((byte) 28);
    public final String mimeType;
    public final Parcelable payload;

    public ImageParcelable(Parcelable payload) {
        this.mimeType = "image/png";
        this.payload = payload;
    }

    public ImageParcelable(Parcel parcel) {
        this.mimeType = parcel.readString();
        // The app context's class loader lets the nested parcelable's class be found.
        this.payload = parcel.readParcelable(AppConfig.getApplicationContext().getClassLoader());
    }

    @Override
    public final int describeContents() {
        // 1 is the CONTENTS_FILE_DESCRIPTOR bit.
        return 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Throws NullPointerException for a null parcel.
        parcel.getClass();
        parcel.writeString(this.mimeType);
        parcel.writeParcelable(this.payload, i);
    }
}
