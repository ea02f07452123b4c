// Stand-in for a renamed library panel that lists field entries to pick from: the adapter of its list.
package unnamed;

public class EntryListPanel {
    public EntryListAdapter adapter = new EntryListAdapter();
}
