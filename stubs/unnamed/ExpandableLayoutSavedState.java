// Stand-in for the expandable layout library's saved state (ExpandableLayoutSavedState): the layout's
// size at the time it was saved.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ExpandableLayoutSavedState extends View.BaseSavedState {
    public int size;

    public ExpandableLayoutSavedState(Parcelable superState) {
        super(superState);
    }

    private ExpandableLayoutSavedState(Parcel in) {
        super(in);
        size = in.readInt();
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(size);
    }

    public static final Parcelable.Creator<ExpandableLayoutSavedState> CREATOR = new Parcelable.Creator<ExpandableLayoutSavedState>() {
        @Override
        public ExpandableLayoutSavedState createFromParcel(Parcel in) {
            return new ExpandableLayoutSavedState(in);
        }

        @Override
        public ExpandableLayoutSavedState[] newArray(int size) {
            return new ExpandableLayoutSavedState[size];
        }
    };
}
