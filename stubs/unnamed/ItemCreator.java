// Stand-in for a shrunk multi-type safe-parcel creator; kind picks the class.
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ItemCreator implements Parcelable.Creator {

    public final byte kind;

    public ItemCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        ParcelCreator.Fields f = ParcelCreator.fields(parcel);
        Object result;
        switch (kind) {
            case 2:
                result = new NamedItem(f.integer(6), f.string(1), f.string(2), f.string(3), f.string(4), f.integer(5) != 0);
                break;
            case 8:
                result = new PendingIntentWrapper((PendingIntent) f.parcelable(1, PendingIntent.CREATOR));
                break;
            case 18:
                result = new LongParcelable(f.longValue(1));
                break;
            case 25:
                result = new StringParcelable(f.string(1));
                break;
            default:
                throw new IllegalArgumentException("No parcel creator of kind " + kind);
        }
        f.done();
        return result;
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 2:
                return new NamedItem[size];
            case 8:
                return new PendingIntentWrapper[size];
            case 18:
                return new LongParcelable[size];
            case 25:
                return new StringParcelable[size];
            default:
                return new Parcelable[size];
        }
    }
}
