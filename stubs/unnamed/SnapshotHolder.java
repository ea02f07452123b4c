// Stand-in for a renamed library class that ActionHandler4, ClickAndTouchHandler, DispatchTask5 use.
package unnamed;

import java.util.ArrayList;

public class SnapshotHolder {
    public SnapshotHolder(BottomSheetController p0, PathKey p1) {
    }

    public boolean isComplete() {
        return false;
    }

    // The write this tree holds at its root (its query spec is where listening attaches).
    public ChangeEntry operation;

    public ChangeEntry getOperation() {
        return operation;
    }

    public ArrayList getChanges() {
        return null;
    }

    public Object path;

    public Object params;
}
