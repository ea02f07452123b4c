// Stand-in for a renamed listener that CallbackAdapter3 implements: gets the loaded review time list.
package unnamed;

public interface TimeListListener {
    void showTimeList(TimeListResult result);
}
