// Stand-in for a renamed library class that the code names Task.
package unnamed;

public class Task {
}
