/*
 * Click handler for one of the two TabBar tabs: mode 0 means the first tab and any other mode the
 * second. It tells the bar's item listener which item was chosen and animates the bar to that tab.
 */
package unnamed;

import android.view.View;

public final class ClickActionListener3 implements View.OnClickListener {
    public final byte mode;
    public final TabBar owner;
    public final String[] labels;

    public ClickActionListener3(TabBar owner, String[] labels, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.labels = labels;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        String[] labels = this.labels;
        TabBar owner = this.owner;
        // With two labels, the first tab selects item 2 and the second item 3; with any other
        // count they select 0 and 2. The listener is skipped when the dispatcher or its target is
        // null, but the animation always runs.
        switch (mode) {
            case 0:
                ActionDispatcher5 dispatcher = owner.listener;
                if (dispatcher != null) {
                    ItemSelectListener tabListener = (ItemSelectListener) dispatcher.target;
                    if (tabListener != null) {
                        tabListener.selectItem(labels.length != 2 ? 0 : 2);
                    }
                }
                owner.animateTabs(0);
                return;
            default:
                ActionDispatcher5 defaultDispatcher = owner.listener;
                if (defaultDispatcher != null) {
                    ItemSelectListener defaultListener = (ItemSelectListener) defaultDispatcher.target;
                    if (defaultListener != null) {
                        defaultListener.selectItem(labels.length == 2 ? 3 : 2);
                    }
                }
                owner.animateTabs(1);
                return;
        }
    }
}
