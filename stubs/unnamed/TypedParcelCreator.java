// Stand-in for the Parcelable creators of the support and material libraries that the shrinker merged into one
// class with a kind: 11 makes a BackStackState, 13 a ParcelableConfig (read in the order writeToParcel wrote).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Locale;

/**
 * Builds a parcelled object by kind: 11 hands the parcel to BackStackState's constructor, and 13
 * reads a ParcelableConfig field by field, so its reads must keep the writer's order. Any other
 * kind throws in createFromParcel, yet newArray gives an Object array.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public TypedParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 11:
                return new BackStackState(in);
            case 13: {
                ParcelableConfig c = new ParcelableConfig();
                c.type = in.readInt();
                c.firstId = (Integer) in.readSerializable();
                c.secondId = (Integer) in.readSerializable();
                c.thirdId = (Integer) in.readSerializable();
                c.fourthId = (Integer) in.readSerializable();
                c.fifthId = (Integer) in.readSerializable();
                c.sixthId = (Integer) in.readSerializable();
                c.seventhId = (Integer) in.readSerializable();
                c.flags = in.readInt();
                c.label = in.readString();
                c.rowCount = in.readInt();
                c.columnCount = in.readInt();
                c.pageSize = in.readInt();
                c.titleText = in.readString();
                c.subtitle = in.readString();
                c.gravity = in.readInt();
                c.colorId = (Integer) in.readSerializable();
                c.iconId = (Integer) in.readSerializable();
                c.iconTintId = (Integer) in.readSerializable();
                c.labelId = (Integer) in.readSerializable();
                c.hintId = (Integer) in.readSerializable();
                c.textId = (Integer) in.readSerializable();
                c.sizeId = (Integer) in.readSerializable();
                c.styleId = (Integer) in.readSerializable();
                c.shapeId = (Integer) in.readSerializable();
                c.weightId = (Integer) in.readSerializable();
                c.enabled = (Boolean) in.readSerializable();
                c.locale = (Locale) in.readSerializable();
                c.visible = (Boolean) in.readSerializable();
                c.alignId = (Integer) in.readSerializable();
                return c;
            }
            default:
                throw new IllegalStateException("No parcel creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 11:
                return new BackStackState[size];
            case 13:
                return new ParcelableConfig[size];
            default:
                return new Object[size];
        }
    }
}
