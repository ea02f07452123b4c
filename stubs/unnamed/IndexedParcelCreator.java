// Stand-in for a shrunk multi-type safe-parcel creator; kind picks the class.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedParcelCreator implements Parcelable.Creator {

    public final byte kind;

    public IndexedParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 4: {
                ParcelCreator.Fields f = ParcelCreator.fields(parcel);
                int header = f.at(2);
                byte[] payload = header == 0 ? null : ParcelReader.readByteArray(parcel, header);
                ParcelableRecord record = new ParcelableRecord(f.longValue(1), payload, f.string(3), f.bundle(4), f.integer(5), f.longValue(6), f.string(7));
                f.done();
                return record;
            }
            case 12: {
                ParcelCreator.Fields f = ParcelCreator.fields(parcel);
                int flagHeader = f.at(21);
                Boolean optionalFlag = flagHeader == 0 ? null : ParcelReader.readBooleanObject(parcel, flagHeader);
                int itemsHeader = f.at(23);
                java.util.ArrayList items = itemsHeader == 0 ? null : ParcelReader.readStringArrayList(parcel, itemsHeader);
                ProgressRecord record = new ProgressRecord(f.string(2), f.string(3), f.string(4), f.string(5), f.longValue(6), f.longValue(7),
                        f.string(8), f.bool(9), f.bool(10), f.longValue(11), f.string(12), f.longValue(14), f.integer(15), f.bool(16),
                        f.bool(18), optionalFlag, f.longValue(22), items, f.string(25), f.string(26), f.string(27), f.bool(28),
                        f.longValue(29), f.integer(30), f.string(31), f.integer(32), f.longValue(34), f.string(35), f.string(36),
                        f.longValue(37), f.integer(38), f.longValue(39), f.longValue(40), f.bool(41), f.longValue(42));
                f.done();
                return record;
            }
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                return new ParcelableRecord[size];
            case 12:
                return new ProgressRecord[size];
            default:
                return new Parcelable[size];
        }
    }
}
