// Stand-in for a renamed library internal (ListItemState); only the members the code calls.
package unnamed;

public class ListItemState {
    public void applyEntry(UseCaseState a0, Entry a1) {
    }
    public void log(String a0, Object a1) {
    }
    public void warn(String a0) {
    }
    public Object primary;
    public Object tertiary;
    // TODO class Entry
    // TODO class Entry
    // TODO class Entry
}
