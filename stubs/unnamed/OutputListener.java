// Stand-in for a renamed camera pipeline listener told of a started output's result.
package unnamed;

public interface OutputListener {
    void onOutput(Object output);
}
