// Stand-in for the parcelable creators that the shrinker merged into one class; the kind picks the
// type: 3 ActivityResult, 13 DevicePublicKeyExtension, 14 SortedSetPair. Each reads what that type's
// writeToParcel writes, in the same order.
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.TreeSet;

public final class TypedCreator implements Parcelable.Creator {
    public final byte kind;

    public TypedCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 3: {
                int resultCode = parcel.readInt();
                Intent intent = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new ActivityResult(intent, resultCode);
            }
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field 1 is the devicePublicKey flag, always false; every field is skipped.
                    ParcelReader.skipUnknownField(parcel, header);
                }
                ParcelReader.validateEnd(parcel, end);
                return new DevicePublicKeyExtension();
            }
            default: {
                SortedSetPair pair = new SortedSetPair();
                ClassLoader loader = SortedSetPair.class.getClassLoader();
                pair.primarySet = new TreeSet(parcel.readArrayList(loader));
                pair.secondarySet = new TreeSet(parcel.readArrayList(loader));
                return pair;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new ActivityResult[size];
            case 13:
                return new DevicePublicKeyExtension[size];
            default:
                return new SortedSetPair[size];
        }
    }
}
