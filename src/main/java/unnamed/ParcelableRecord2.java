/*
 * Parcelable record of five final fields. writeToParcel writes them as numbered fields 1 to 5
 * between a beginObject and finishHeader pair, and CREATOR supplies the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord2 extends ParcelableBase {
    /**
     * This is the platform's entry point for rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableRecord2> CREATOR = new ValidateAccountRequestCreator((byte) 22);

    public final int typeId;
    public final String label;
    public final long timestamp;
    public final int count;
    public final boolean enabled;


    public ParcelableRecord2(int typeId, int count, long timestamp, String label, boolean enabled) {
        this.typeId = typeId;
        this.label = label;
        this.timestamp = timestamp;
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker returned here is what finishHeader needs to close the object. Each fixed-size
        // field gets a header with its byte size, 4 for int and 8 for long, and the label goes
        // through writeString under id 2.
        int outer = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.typeId);
        ParcelWriter.writeString(dest, 2, this.label);
        ParcelWriter.writeFieldHeader(dest, 3, 8);
        dest.writeLong(this.timestamp);
        ParcelWriter.writeFieldHeader(dest, 4, 4);
        dest.writeInt(this.count);
        ParcelWriter.writeFieldHeader(dest, 5, 4);
        // The boolean is stored as the int 1 or 0 under field 5.
        dest.writeInt(enabled ? 1 : 0);
        ParcelWriter.finishHeader(dest, outer);
    }
}
