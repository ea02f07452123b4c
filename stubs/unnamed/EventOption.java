// Stand-in for the renamed event option of the library.
package unnamed;

public class EventOption {
    public static final EventOption ABORT_EVENT_AFTER = new EventOption("ABORT_EVENT_AFTER");

    public final String name;

    private EventOption(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
