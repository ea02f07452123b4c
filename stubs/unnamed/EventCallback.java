// Stand-in for a renamed library callback interface; MultiTaskHandler implements it.
package unnamed;

public interface EventCallback {
}
