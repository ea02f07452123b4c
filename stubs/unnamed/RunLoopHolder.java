// Stand-in for the realtime database's run loop as its connection setup reads it: the task runner the connection's
// events are handed to.
package unnamed;

public class RunLoopHolder {
    public Object runner;

    public RunLoopHolder(Object runner) {
        this.runner = runner;
    }
}
