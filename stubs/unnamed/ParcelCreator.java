// Stand-in for the shrunk safe-parcel creators of Play services and Firebase, one class for several
// parcelables; kind picks the class. Also holds the field lookup that the other creators use:
// a safe parcel is a header, then fields of (id, size) headers in any order.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

public final class ParcelCreator implements Parcelable.Creator {

    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    // Reads the object header and notes, for each field id, the field header and where its data
    // starts. The parcel is left after the object.
    public static Fields fields(Parcel parcel) {
        Fields fields = new Fields(parcel);
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            fields.headers.put(header & 0xFFFF, header);
            fields.positions.put(header & 0xFFFF, parcel.dataPosition());
            ParcelReader.skipUnknownField(parcel, header);
        }
        ParcelReader.validateEnd(parcel, end);
        fields.end = end;
        return fields;
    }

    public static final class Fields {
        public final Parcel parcel;
        public final SparseIntArray headers = new SparseIntArray();
        public final SparseIntArray positions = new SparseIntArray();
        public int end;

        Fields(Parcel parcel) {
            this.parcel = parcel;
        }

        // Moves to the field's data and returns its header, or 0 when the field is absent.
        public int at(int id) {
            int header = headers.get(id, 0);
            if (header != 0) {
                parcel.setDataPosition(positions.get(id));
            }
            return header;
        }

        public String string(int id) {
            int header = at(id);
            return header == 0 ? null : ParcelReader.readString(parcel, header);
        }

        public int integer(int id) {
            int header = at(id);
            return header == 0 ? 0 : ParcelReader.readInt(parcel, header);
        }

        public long longValue(int id) {
            int header = at(id);
            return header == 0 ? 0L : ParcelReader.readLong(parcel, header);
        }

        public boolean bool(int id) {
            int header = at(id);
            return header != 0 && ParcelReader.readBoolean(parcel, header);
        }

        public android.os.Bundle bundle(int id) {
            int header = at(id);
            return header == 0 ? null : ParcelReader.readBundle(parcel, header);
        }

        public Parcelable parcelable(int id, Parcelable.Creator creator) {
            int header = at(id);
            return header == 0 ? null : ParcelReader.readParcelable(parcel, header, creator);
        }

        // Leaves the parcel after the object, as a creator must.
        public void done() {
            parcel.setDataPosition(end);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 11:
                return new DualClockTimestamp(parcel.readLong(), parcel.readLong());
            case 14: {
                Fields f = fields(parcel);
                boolean enabled = f.bool(1);
                f.done();
                return new BooleanParcelable2(enabled);
            }
            case 16: {
                Fields f = fields(parcel);
                String userId = f.string(1);
                f.done();
                return new FacebookCredential(userId);
            }
            case 18:
                fields(parcel).done();
                return new AppParcelable();
            case 25:
                return new MessengerHolder(parcel.readStrongBinder());
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 11:
                return new DualClockTimestamp[size];
            case 14:
                return new BooleanParcelable2[size];
            case 16:
                return new FacebookCredential[size];
            case 18:
                return new AppParcelable[size];
            case 25:
                return new MessengerHolder[size];
            default:
                return new Parcelable[size];
        }
    }
}
