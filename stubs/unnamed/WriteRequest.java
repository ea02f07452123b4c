// Stand-in for a renamed library class that RunnableTask2 uses.
package unnamed;

public class WriteRequest {
}
