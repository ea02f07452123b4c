/*
 * Immutable width and height pair. It sorts by width and then by height, is equal to another pair
 * when both values match, and is flattened into a parcel as two numbered int fields inside an
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class GenericDimension extends BaseParcelable implements Comparable {
    public static final Parcelable.Creator<GenericDimension> CREATOR = new SelectableCreator((byte) 1);
    public final int width;
    public final int height;

    public GenericDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final int compareTo(Object other) {
        GenericDimension c = (GenericDimension) other;

        // The width decides the order when the widths differ, and equal widths fall through to
        // compare heights. For example, (3,5) against (3,7) returns -1, (4,1) against (3,9)
        // returns 1, and (3,5) against (3,5) returns 0.
        if (this.width >= c.width) {
            if (this.width <= c.width) {
                if (this.height < c.height) {
                    return -1;
                }

                if (this.height <= c.height) {
                    return 0;
                }
            }

            return 1;
        }

        return -1;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof GenericDimension) {
            GenericDimension geometricDimension = (GenericDimension) object;
            // The paired >= and <= tests together mean width equals width and height equals
            // height.
            return this.width >= geometricDimension.width && this.width <= geometricDimension.width && this.height >= geometricDimension.height && this.height <= geometricDimension.height;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Example: 3 by 5 hashes to 3*31+5 = 98. Equal dimensions always hash alike.
        return this.width * 31 + this.height;
    }

    @Override
    public final String toString() {
        int i = this.width;
        int j = this.height;
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(i).length() + 19 + String.valueOf(j).length());
        stringBuilder.append("GenericDimension(");
        stringBuilder.append(i);
        stringBuilder.append(", ");
        stringBuilder.append(j);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is handed to finishObjectHeader at the end, so the two calls
        // must stay paired around the fields.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 holds the width and field 2 the height, and each header is written just before
        // its int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.height);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
