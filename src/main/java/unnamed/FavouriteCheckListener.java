package unnamed;

import android.content.ContentValues;
import android.widget.CompoundButton;

// The "know" switch of an opened search result (kind 0: a phrase, kind 1: a word). The switch is on while the
// item is not yet known; turning it off marks the item known in the course's progress table (isKnow 1, knowEd the
// time), turning it on clears that mark.
public final class FavouriteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SearchAdapter adapter;
    public final WordItem item;
    public final byte kind;

    public FavouriteCheckListener(SearchAdapter adapter, WordItem item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ProgressDatabaseHelper db = ProgressDatabaseHelper.getInstance(buttonView.getContext());
        db.ensureOpen();
        if (db.database == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("isKnow", isChecked ? 0 : 1);
        values.put("knowEd", isChecked ? 0L : System.currentTimeMillis());
        String table = kind == 0 ? "progressPhrases" : "progressWords";
        db.database.update(table, values, "languageID = ? and p_WP_ID = ?",
                new String[]{String.valueOf(adapter.sectionId), String.valueOf(item.id)});
    }
}
