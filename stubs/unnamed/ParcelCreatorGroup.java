// Stand-in for a shrunk multi-type safe-parcel creator of the measurement client; kind picks the class.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreatorGroup implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreatorGroup(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        ParcelCreator.Fields f = ParcelCreator.fields(parcel);
        Object result;
        switch (kind) {
            case 7: {
                // A user attribute: fields 4 (long), 5 (float) and 8 (double) are present only when set.
                int type = f.integer(1);
                String name = f.string(2);
                long timestamp = f.longValue(3);
                Long longValue = f.at(4) == 0 ? null : parcel.readLong();
                Float floatValue = f.at(5) == 0 ? null : parcel.readFloat();
                String stringValue = f.string(6);
                String tag = f.string(7);
                Double doubleValue = f.at(8) == 0 ? null : parcel.readDouble();
                result = new AttributeValue(type, name, timestamp, longValue, floatValue, stringValue, tag, doubleValue);
                break;
            }
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
        f.done();
        return result;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
