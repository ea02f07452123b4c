// Stand-in for the entry panel's list adapter: its entries, who hears a choice, and who redraws the list on a change.
package unnamed;

import java.util.ArrayList;

public class EntryListAdapter {
    public final ArrayList items = new ArrayList();
    public EntrySelectionListener listener;
    public Runnable changeObserver;

    public void notifyDataSetChanged() {
        if (changeObserver != null) {
            changeObserver.run();
        }
    }
}
