// Stand-in for a renamed library callback interface; TaskDispatcher implements it.
package unnamed;

public interface ContextItem {
}
