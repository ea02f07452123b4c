// Stand-in for the data transport runtime (renamed) whose name the transport scheduler logs under.
package unnamed;

public class TaskRuntime {
}
