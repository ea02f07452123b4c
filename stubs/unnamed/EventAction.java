// Stand-in for a renamed no-argument action: something done when it is executed.
package unnamed;

public interface EventAction {
    void execute();
}
