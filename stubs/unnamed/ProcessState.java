// Stand-in for the renamed process lifecycle state of the sessions library.
package unnamed;

public class ProcessState {
    public static final ProcessState START = new ProcessState("START");

    public final String name;

    private ProcessState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
