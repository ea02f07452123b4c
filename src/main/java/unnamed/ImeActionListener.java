/*
 * Handles the keyboard's editor action for a report row's edit fields. On next, focus moves within
 * the row or to the next row, found through the adapter's RecyclerView; on done, the keyboard is
 * hidden. Returning true consumes the action, and false leaves it to the default handling.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The keyboard's next/done key on a report row: kind 0 from the correction field, kind 1 from
 * the comment. Next moves to the row's shown comment, else to the next row's correction field;
 * done closes the keyboard.
 */
public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final ReportUnitAdapter adapter;
    public final ReportItemHolder holder;
    public final byte kind;

    public ImeActionListener(ReportUnitAdapter adapter, ReportItemHolder holder, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // Only the correction field (kind 0) stops at the comment, and only while the comment
            // is visible; kind 1 always goes on to the next row.
            if (kind == 0 && holder.commentEdit != null && holder.commentEdit.getVisibility() == View.VISIBLE) {
                holder.commentEdit.requestFocus();
                return true;
            }
            int next = holder.getBindingAdapterPosition() + 1;
            // The next row is the holder's adapter position plus one (row 3 leads to row 4). The
            // lookup gives null when that row is not laid out, such as past the last row, so focus
            // stays put.
            RecyclerView.ViewHolder nextHolder = adapter.recyclerView != null
                    ? adapter.recyclerView.findViewHolderForAdapterPosition(next) : null;
            if (nextHolder instanceof ReportItemHolder && ((ReportItemHolder) nextHolder).variantEdit != null) {
                ((ReportItemHolder) nextHolder).variantEdit.requestFocus();
                return true;
            }
            return false;
        }
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Focus is dropped after the keyboard is hidden so that no field stays focused.
            v.clearFocus();
            return true;
        }
        return false;
    }
}
