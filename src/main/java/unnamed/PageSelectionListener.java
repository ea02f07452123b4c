package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A tab title of the search screen (kind 0 alphabet, 1 words, 2 phrases): shows the pager page of
 * that tab, when the screen has it.
 */
public final class PageSelectionListener implements View.OnClickListener {
    public final TabHighlighter tabs;
    public final ArrayList tabIds;
    public final byte kind;

    public PageSelectionListener(TabHighlighter tabs, ArrayList tabIds, byte kind) {
        this.tabs = tabs;
        this.tabIds = tabIds;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int page = tabIds.indexOf(kind + 1);
        if (page >= 0 && tabs.pager != null) tabs.pager.setCurrentItem(page);
    }
}
