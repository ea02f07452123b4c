// Stand-in for a shrunk multi-type safe-parcel creator of Firebase Auth; kind picks the class.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MultiCreator implements Parcelable.Creator {
    public final byte kind;

    public MultiCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        ParcelCreator.Fields f = ParcelCreator.fields(parcel);
        Object result;
        switch (kind) {
            case 16:
                result = new PlayGamesScope(f.string(1));
                break;
            case 20:
                result = new TwitterAuthCredential(f.string(1), f.string(2));
                break;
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
