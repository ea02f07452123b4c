/*
 * Parcelable record written as seven numbered fields inside a framed object through ParcelWriter.
 * Numbers and sizes written here define the parcel layout, so reordering or renumbering them
 * changes the format.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new IndexedParcelCreator((byte) 4);
    public final long createdTime;
    /**
     * payload and label stay reassignable after construction, unlike the other fields.
     */
    public byte[] payload;
    public final String tag;
    public final Bundle extras;
    public final int flags;

    public final long expiry;
    public String label;

    public ParcelableRecord(long j, byte[] bArr, String str, Bundle bundle, int i, long j2, String str2) {
        this.createdTime = j;
        this.payload = bArr;
        this.tag = str;
        this.extras = bundle;
        this.flags = i;
        this.expiry = j2;
        this.label = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must reach finishHeader once every field is written.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each fixed-size field gets a header with its byte size, 8 for a long and 4 for an int,
        // before the raw value.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.createdTime);
        // Byte array, string and bundle helpers write their own field headers.
        ParcelWriter.writeByteArray(parcel, 2, this.payload);
        ParcelWriter.writeString(parcel, 3, this.tag);
        ParcelWriter.writeBundle(parcel, 4, this.extras);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.expiry);
        ParcelWriter.writeString(parcel, 7, this.label);
        ParcelWriter.finishHeader(parcel, header);
    }
}
