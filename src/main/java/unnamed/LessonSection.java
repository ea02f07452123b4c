package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One section of a lesson: a game of a category (id) in a topic (order) with its title, and the
 * word or phrase items (GameItems) the game plays. count holds the game id; words is the same list
 * as games.
 */
public class LessonSection implements Parcelable {
    public static final Parcelable.Creator<LessonSection> CREATOR = new TypedParcelableCreator((byte) 22);

    public int id;
    public int order;
    public int count;
    public int gameId;
    public String title;
    public ArrayList games;
    public ArrayList words;

    public LessonSection() {
    }

    public LessonSection(int id, int order, int gameId, String title, ArrayList games) {
        this.id = id;
        this.order = order;
        this.count = gameId;
        this.gameId = gameId;
        this.title = title;
        this.games = games;
        this.words = games;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeInt(order);
        parcel.writeInt(count);
        parcel.writeString(title);
        parcel.writeTypedList(games);
    }
}
