// Stand-in for a renamed library class that the code names TaskContainer.
package unnamed;

public class TaskContainer {
}
