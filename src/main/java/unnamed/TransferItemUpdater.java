/*
 * Listens for one course's remote data during a progress transfer and turns it into a status row.
 * When a value arrives, onDataChange picks a status from the transfer type and whether the
 * transfer is active, lowers it to 0 when a remote entry's time is newer and the transfer is
 * inactive, and stores status 0 in the OldPhrases table. It then pushes a TransferItem to the
 * fragment's adapter. The listener at the last index of items also refreshes the transfer button,
 * or shows the no-data state when no value arrived and the adapter is empty. Nothing happens once
 * the fragment has lost its context or the user lacks access.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransferItemUpdater implements DataListener {
    public final TransferProgressFragment owner;
    public final Context context;
    public final int transferType;
    public final long lastTimestamp;
    public final ProgressDatabaseHelper database;
    /**
     * Narrowed to byte in the constructor, so ids outside -128..127 wrap around.
     */
    public final byte courseId;
    public final int index;
    public final ArrayList items;

    public TransferItemUpdater(TransferProgressFragment transferProgressFragment, Context context, int i, long j, ProgressDatabaseHelper progressDatabaseHelper, int i2, int i3, ArrayList arrayList) {
        this.owner = transferProgressFragment;
        this.context = context;
        this.transferType = i;
        this.lastTimestamp = j;
        this.database = progressDatabaseHelper;
        this.courseId = (byte) i2;
        this.index = i3;
        this.items = arrayList;
    }

    @Override
    public final void onDataChange(MultiTypeHolder2 multiTypeHolder2) {
        TransferProgressFragment transferProgressFragment = this.owner;
        if (transferProgressFragment.getContext() != null) {
            Context context = this.context;
            if (AppUtils.hasUserAccess(context)) {
                int i;
                if (multiTypeHolder2.getValue2() != null) {
                    multiTypeHolder2.getValue2().toString();
                    // Status mapping: when active, types 3 and 1 are kept and any other type
                    // becomes 2; when inactive, types 1 and 2 become 0 and others are kept.
                    // Examples: type 2 active gives 2, type 2 inactive gives 0, type 3 inactive
                    // gives 3.
                    boolean z = transferProgressFragment.transferState.active;
                    int i2 = this.transferType;
                    if (z) {
                        if (i2 == 3 || i2 == 1) {
                            i = i2;
                        } else {
                            i = 2;
                        }
                    } else if (i2 == 1 || i2 == 2) {
                        i = 0;
                    } else {
                        i = i2;
                    }
                    NodeList children = multiTypeHolder2.getChildren();
                    Iterator iterator = children.iterator;
                    long j = this.lastTimestamp;
                    // A newer remote timestamp marks the course as not yet synced.
                    while (iterator.hasNext()) {
                        ResponseEntry responseEntry = (ResponseEntry) iterator.next();
                        DatabaseReference child = ((DatabaseReference) children.owner.secondary).O(responseEntry.key.name);
                        SnapshotMapper childNode = SnapshotMapper.wrap(responseEntry.node);
                        DatabaseReference timeChild = child.O("time");
                        SnapshotMapper timeNode = SnapshotMapper.wrap(childNode.node.getChild(new ChildKey("time")));
                        // Each child's time field is turned into a string and parsed; a value
                        // whose string form is not a long makes parseLong throw
                        // NumberFormatException out of this callback.
                        long time = Long.parseLong(String.valueOf(new MultiTypeHolder2(timeChild, timeNode, (byte) 16).getValue2()));
                        // One newer entry is enough and nothing in the loop raises the status
                        // again; type 1 is exempt.
                        if (!transferProgressFragment.transferState.active && j < time && i2 != 1) {
                            i = 0;
                        }
                    }
                    byte b = this.courseId;
                    // Only status 0 is stored: the row is updated by courseID and inserted only
                    // when the update matched no rows, keeping one row per course.
                    if (i == 0) {
                        transferProgressFragment.transferHelper.getClass();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("courseID", Integer.valueOf(b));
                        contentValues.put("lastTimestamp", Long.valueOf(j));
                        contentValues.put("status", Integer.valueOf(i));
                        String[] strArr = new String[]{String.valueOf(b)};
                        AbstractDatabaseHelper progressDatabaseHelper = this.database;
                        boolean z3 = progressDatabaseHelper.update("OldPhrases", contentValues, "courseID = ? ", strArr) == 0;
                        if (z3) {
                            progressDatabaseHelper.insert("OldPhrases", null, contentValues);
                        }
                    }
                    boolean z4 = transferProgressFragment.transferState.active;
                    String string = transferProgressFragment.getResources().getString(R.string.transfer_item_description_not_sync);
                    String string2 = transferProgressFragment.getResources().getString(R.string.transfer_item_description_sync);
                    String h = KeyFormatter2.format(b, "flag_");
                    // The flag drawable is found by a name built from the course id and "flag_";
                    // getIdentifier gives 0 when no such drawable exists.
                    int identifier = transferProgressFragment.getResources().getIdentifier(h, "drawable", context.getPackageName());
                    String string3 = transferProgressFragment.getResources().getString(R.string.transfer_item_name, AppUtils.getLanguageTitleForApp(context, b));
                    // Status 3 shows the synced description and every other status the not-synced
                    // one; the last argument is true only for status 1.
                    TransferItem transferItem = new TransferItem(this.courseId, identifier, i, string3, i == 3 ? string2 : string, i == 1);
                    MultiTypeAdapter multiTypeAdapter = transferProgressFragment.adapter;
                    if (multiTypeAdapter != null) {
                        multiTypeAdapter.updateItem(transferItem);
                    }
                    // Only the listener whose index is the last position in items updates the
                    // transfer button.
                    if (this.index == this.items.size() - 1) {
                        transferProgressFragment.updateTransferButton();
                        return;
                    }
                    return;
                }
                String string4;
                // With no value, only the final index acts. If the adapter holds no items, it
                // hides the course list (View.GONE), shows the no-data text and hides the
                // button.
                if (this.index == this.items.size() - 1) {
                    MultiTypeAdapter multiTypeAdapter2 = transferProgressFragment.adapter;
                    if (multiTypeAdapter2 != null && multiTypeAdapter2.items.size() == 0) {
                        View view = transferProgressFragment.coursesContainer;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        TextView textView = transferProgressFragment.transferContentText;
                        if (textView != null) {
                            string4 = transferProgressFragment.getResources().getString(R.string.transfer_no_data);
                            textView.setText(string4);
                        }
                        transferProgressFragment.hideTransferButton();
                    }
                }
            }
        }
    }

    @Override
    public final void onCancelled(SyncError errorInfo) {
        // Cancellation only null-checks the error: getClass throws NullPointerException for null,
        // and nothing else is done.
        errorInfo.getClass();
    }
}
