/*
 * Value object for one game item that can be sent as a Parcel. Four fields make up its equality,
 * hash, text form and parcelled form, while three more public fields repeat two of those values
 * under other names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class GameItems implements Parcelable {

    public int appId, progressId, soundId;
    public boolean isKnowWp;
    // The lesson code reads the same values under other names: the item's id in its course
    // (idInApp, wordId) and whether it is known.
    public int idInApp, wordId;
    public boolean known;

    public GameItems(int appId, int progressId, int soundId, boolean isKnowWp) {
        this.appId = appId;
        this.progressId = progressId;
        this.soundId = soundId;
        this.isKnowWp = isKnowWp;
        // The mirror fields are copied only here, so later changes to progressId or isKnowWp do
        // not reach them; the no-argument constructor leaves every field 0 or false.
        this.idInApp = progressId;
        this.wordId = progressId;
        this.known = isKnowWp;
    }

    public GameItems() {
    }

    /**
     * Compares only the four primary fields, matching hashCode, so the mirror fields never affect
     * equality.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GameItems that = (GameItems) obj;
        return appId == that.appId
                && progressId == that.progressId
                && soundId == that.soundId
                && isKnowWp == that.isKnowWp;
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, progressId, soundId, isKnowWp);
    }

    @Override
    public String toString() {
        return "GameItems{" +
                "AppID=" + appId +
                ", progressID=" + progressId +
                ", soundID=" + soundId +
                ", isKnowWp=" + isKnowWp
                + '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(appId);
        parcel.writeInt(progressId);
        parcel.writeInt(soundId);
        // The boolean goes out as a single byte, 1 or 0, and the four fields are written in a
        // fixed order that reading must follow.
        parcel.writeByte(this.isKnowWp ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<GameItems> CREATOR = new TypedParcelableCreator((byte) 18);
}
