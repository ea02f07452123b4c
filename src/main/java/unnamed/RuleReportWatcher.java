package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * The rules report screen's field watcher (field 0 the rule word, 1 the transcription, 2 the audio note): any change
 * decides again whether the report can be sent, which lights or dims the submit button.
 */
public final class RuleReportWatcher implements TextWatcher {
    public final ReportRulesFragment fragment;
    public final View root;
    public final byte field;

    public RuleReportWatcher(ReportRulesFragment fragment, View root, byte field) {
        this.fragment = fragment;
        this.root = root;
        this.field = field;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        fragment.updateSubmitButton(root);
    }
}
