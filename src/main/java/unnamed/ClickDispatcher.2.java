package unnamed;

import android.view.View;

/**
 * One click listener shared by several targets. The type picks how target is cast, so a type
 * paired with the wrong target throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final byte type;
    public final Object target;
    public final int index;

    public ClickDispatcher(Object target, int index, byte type) {
        this.type = type;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        int pos = this.index;
        Object obj = this.target;

        switch (type) {

            case 0: {
                MultiModeAdapter adapter = (MultiModeAdapter) obj;
                ContextProvider inflater = (ContextProvider) adapter.inflater;
                // The entry at index itemWidth leaves the value unchanged. The dialog is dismissed
                // in every case.
                if (pos != adapter.itemWidth) {
                    ContextProvider.setValue(inflater, ((float[]) adapter.items)[pos]);
                }
                inflater.dialog.dismiss();
                return;
            }

            case 1: {
                OptionAdapter adapter = ((SelectAllHolder) obj).adapter;
                ((LetterItem) adapter.items.get(pos)).selected = true;
                adapter.refresh();
                return;
            }

            case 2: {
                OptionAdapter adapter = ((DeselectAllHolder) obj).adapter;
                ((LetterItem) adapter.items.get(pos)).selected = false;
                adapter.refresh();
                return;
            }
        }

        // default (tab option)
        TabHighlighter adapter = (TabHighlighter) obj;
        // A null target is ignored, and the pager scrolls only when it is not already on this
        // page.
        if (adapter != null && adapter.pager.getCurrentItem() != pos) {
            adapter.pager.setCurrentItem(pos, true);
        }
    }
}
