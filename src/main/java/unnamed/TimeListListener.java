// The app's listener that CallbackAdapter3 implements (shrunk name): gets the loaded review time list.
package unnamed;

public interface TimeListListener {
    void showTimeList(TimeListResult result);
}
