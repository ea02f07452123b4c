// Stand-in for the entry panel's choice listener: told the kind of the entry chosen.
package unnamed;

public interface EntrySelectionListener {
    void onEntrySelected(byte kind, boolean fromUser);
}
