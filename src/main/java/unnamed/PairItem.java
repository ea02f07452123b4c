package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phrase split in two for the pairs game: the first part (top, left), the second part
 * (bottom, right) and the translation (third), and whether the pair is solved.
 */
public class PairItem implements Parcelable {
    public static final Parcelable.Creator<PairItem> CREATOR = new SavedStateCreator((byte) 7);

    public int id;
    // An object, so that the game's list of phrase ids removes it by value, not as an index.
    public Integer phraseId;
    public String first;
    public String second;
    public String third;
    public String topText;
    public String leftText;
    public String bottomText;
    public String rightText;
    public boolean enabled;
    public boolean solved;

    public PairItem(int id, String first, String second, String third, boolean enabled) {
        this.id = id;
        this.phraseId = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.topText = first;
        this.leftText = first;
        this.bottomText = second;
        this.rightText = second;
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.first);
        parcel.writeString(this.second);
        parcel.writeString(this.third);
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
        parcel.writeByte((byte) (this.solved ? 1 : 0));
    }
}
