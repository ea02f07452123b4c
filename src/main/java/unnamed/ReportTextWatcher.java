package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies what the user types in a report row into its item: kind 0 the corrected value, kind 1
 * the comment, kind 2 the audio row's note (sent as its comment).
 */
public final class ReportTextWatcher implements TextWatcher {
    public final ReportUnitAdapter adapter;
    public final ReportItem item;
    public final byte kind;

    public ReportTextWatcher(ReportUnitAdapter adapter, ReportItem item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s != null ? s.toString().trim() : null;
        if (kind == 0) {
            item.correctedValue = text;
        } else {
            item.comment = text;
        }
        // The list's presenter (BatteryClickListener kind 12) brightens the submit button once there is something to send.
        if (adapter.presenter != null) {
            adapter.presenter.onOptionClick(null);
        }
    }
}
