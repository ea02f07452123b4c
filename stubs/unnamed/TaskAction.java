// Stand-in for the renamed action of a task.
package unnamed;

public interface TaskAction {
    void run();
}
