// Stand-in for the resource that a suspended coroutine holds between its steps; the state machine only keeps it.
package unnamed;

public class ResourceHandle {
}
