// Stand-in for a shrunk multi-type safe-parcel creator of Play services and the billing client;
// kind picks the class.
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ValidateAccountRequestCreator implements Parcelable.Creator {

    public final byte kind;

    public ValidateAccountRequestCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 3:
                ParcelCreator.fields(parcel).done();
                return new ParcelHolder();
            case 14:
                return new PurchaseInfo3(parcel);
            case 20: {
                ParcelCreator.Fields f = ParcelCreator.fields(parcel);
                ActivityResultWrapper result = new ActivityResultWrapper(f.integer(1), f.integer(2), (Intent) f.parcelable(3, Intent.CREATOR));
                f.done();
                return result;
            }
            case 22: {
                ParcelCreator.Fields f = ParcelCreator.fields(parcel);
                ParcelableRecord2 record = new ParcelableRecord2(f.integer(1), f.integer(4), f.longValue(3), f.string(2), f.bool(5));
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
            case 3:
                return new ParcelHolder[size];
            case 6:
                return new ListParcelable[size];
            case 14:
                return new PurchaseInfo3[size];
            case 20:
                return new ActivityResultWrapper[size];
            case 22:
                return new ParcelableRecord2[size];
            case 24:
                return new StatusListResult[size];
            case 28:
                return new ValidateAccountRequest[size];
            default:
                return new Parcelable[size];
        }
    }
}
