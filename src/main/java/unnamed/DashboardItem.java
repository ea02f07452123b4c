package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A topic card of the dashboard: its id, title and progress, the subtopic rows shown when it is
 * expanded, and how the card is drawn (icon, counts, alphabet or rules card).
 */
public class DashboardItem implements Parcelable {
    public static final Parcelable.Creator<DashboardItem> CREATOR = new SavedStateCreator((byte) 3);

    public int id;
    public int topicId;
    public String title;
    public String label;
    public int count;
    public int iconRes;
    public int[] counts;
    public int[] coords;
    public ProgressInfo progress;
    public ArrayList subtopics = new ArrayList();
    public ArrayList<DashSubtopicRowData> subItems;
    public ArrayList<DashSubtopicRowData> subitems;
    public boolean expanded;
    public boolean alphabet;
    public boolean useRules;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeInt(this.count);
        parcel.writeParcelable(this.progress, flags);
        parcel.writeTypedList(this.subtopics);
        parcel.writeByte((byte) (this.expanded ? 1 : 0));
    }
}
