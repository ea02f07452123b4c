// Stand-in for a renamed library interface that the code names TaskHandler.
package unnamed;

public interface TaskHandler {
}
