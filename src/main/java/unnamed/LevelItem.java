/*
 * Carries one course level's ids, texts and two flags between screens as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in exactly that
 * order, so any new field must go in at the same place in both. isNew is not written, so a level
 * rebuilt from a parcel always has isNew FALSE.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One level of a course group (its id, title and state in the level lists), also handed to the
 * speech and rules screens as the "WPDescription" argument.
 */
public class LevelItem implements Parcelable {
    public static final Parcelable.Creator<LevelItem> CREATOR = new Parcelable.Creator<LevelItem>() {
        @Override
        public LevelItem createFromParcel(Parcel parcel) {
            // The two-argument constructor takes levelId and title, the first two values written.
            // Java evaluates the arguments left to right, so the read order matches the write
            // order.
            LevelItem item = new LevelItem(parcel.readInt(), parcel.readString());
            item.subtitle = parcel.readString();
            item.imagePath = parcel.readString();
            item.mediaId = parcel.readInt();
            item.appId = parcel.readInt();
            item.progressId = parcel.readInt();
            item.soundId = parcel.readInt();
            // Each flag travels as a byte, 1 for true and 0 for false; any nonzero byte reads back
            // as true.
            item.unlocked = parcel.readByte() != 0;
            item.isKnowWp = parcel.readByte() != 0;
            return item;
        }

        @Override
        public LevelItem[] newArray(int size) {
            return new LevelItem[size];
        }
    };

    public int levelId;
    public String title;
    public String subtitle;
    public String imagePath;
    public int mediaId;
    public int appId;
    public int progressId;
    public int soundId;
    public Boolean isNew = Boolean.FALSE;
    public boolean unlocked;
    public boolean isKnowWp;

    public LevelItem() {
    }

    public LevelItem(int levelId) {
        this.levelId = levelId;
    }

    public LevelItem(int levelId, String title) {
        this(levelId);
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.levelId);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.imagePath);
        parcel.writeInt(this.mediaId);
        parcel.writeInt(this.appId);
        parcel.writeInt(this.progressId);
        parcel.writeInt(this.soundId);
        parcel.writeByte((byte) (this.unlocked ? 1 : 0));
        parcel.writeByte((byte) (this.isKnowWp ? 1 : 0));
    }
}
