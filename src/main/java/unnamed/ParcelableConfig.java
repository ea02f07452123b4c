package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class ParcelableConfig implements Parcelable {

    public int type;
    public Integer firstId;
    public Integer secondId;
    public Integer thirdId;
    public Integer fourthId;
    public Integer fifthId;
    public Integer sixthId;
    public Integer seventhId;
    public int flags;
    public String label;
    public int rowCount;
    public int columnCount;
    public int pageSize;
    public String titleText;
    public String subtitle;
    public int gravity;
    // Not written to the parcel.
    public int extraValue;
    public Integer colorId;
    public Integer iconId;
    public Integer iconTintId;
    public Integer labelId;
    public Integer hintId;
    public Integer textId;
    public Integer sizeId;
    public Integer styleId;
    public Integer shapeId;
    public Integer weightId;
    public Boolean enabled;
    public Locale locale;
    public Boolean visible;
    public Integer alignId;

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeSerializable(firstId);
        dest.writeSerializable(secondId);
        dest.writeSerializable(thirdId);
        dest.writeSerializable(fourthId);
        dest.writeSerializable(fifthId);
        dest.writeSerializable(sixthId);
        dest.writeSerializable(seventhId);
        dest.writeInt(this.flags);
        dest.writeString(label);
        dest.writeInt(rowCount);
        dest.writeInt(columnCount);
        dest.writeInt(pageSize);
        dest.writeString(titleText != null ? titleText.toString() : null);
        dest.writeString(subtitle != null ? subtitle.toString() : null);
        dest.writeInt(gravity);
        dest.writeSerializable(colorId);
        dest.writeSerializable(iconId);
        dest.writeSerializable(iconTintId);
        dest.writeSerializable(labelId);
        dest.writeSerializable(hintId);
        dest.writeSerializable(textId);
        dest.writeSerializable(sizeId);
        dest.writeSerializable(styleId);
        dest.writeSerializable(shapeId);
        dest.writeSerializable(weightId);
        dest.writeSerializable(enabled);
        dest.writeSerializable(locale);
        dest.writeSerializable(visible);
        dest.writeSerializable(alignId);
    }

    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new TypedParcelCreator((byte) 13);
}
