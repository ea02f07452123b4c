package unnamed;

import android.view.View;

/**
 * Kind 7: a tap on a report card of the reports list (MultiTypeAdapter2 kind 4): the list's report listener
 * (the profile screen's CallbackAdapter) shows that report's details.
 */
public final class ReportCardAction implements OnOptionClickListener {
    public final byte kind;
    public final MultiTypeAdapter2 adapter;
    public final ReportListHolder holder;
    public final Report report;

    public ReportCardAction(byte kind, MultiTypeAdapter2 adapter, ReportListHolder holder, Report report, boolean unused) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.report = report;
    }

    @Override
    public boolean onOptionClick(View view) {
        PopupRequestListener listener = (PopupRequestListener) adapter.itemClickListener;
        if (listener != null) {
            listener.showPopup(report);
        }
        return false;
    }
}
