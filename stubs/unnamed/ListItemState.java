// Stand-in for a renamed library internal (ListItemState); only the members the code calls.
package unnamed;

public class ListItemState {
    public void applyEntry(UseCaseState a0, java.util.Map.Entry a1) {
    }
    public void log(String message, Object value) {
        android.util.Log.d("ListItemState", message + " " + value);
    }
    public void warn(String message) {
        android.util.Log.w("ListItemState", message);
    }
    public Object primary;
    public Object tertiary;
}
