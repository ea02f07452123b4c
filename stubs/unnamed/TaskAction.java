// Stand-in for a renamed library interface that the code names TaskAction.
package unnamed;

public interface TaskAction {
    void run();
}
