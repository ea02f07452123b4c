// Stand-in for the activity result callback of androidx.activity under its shrunk name.
package unnamed;

public interface ActivityResultHandler {
    void onResult(Object result);
}
