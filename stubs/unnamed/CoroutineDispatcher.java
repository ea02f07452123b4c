// Stand-in for the renamed library class CoroutineDispatcher, with the members that its callers use.
package unnamed;

public class CoroutineDispatcher {
}
