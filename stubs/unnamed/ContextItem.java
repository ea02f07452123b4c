// Stand-in for the coroutine context element under another of its shrunk names; TaskContextElement is the one
// that carries the members. TaskDispatcher implements it.
package unnamed;

public interface ContextItem extends TaskContextElement {
}
