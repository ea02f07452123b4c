// Stand-in for SelectDispatcher (renamed library class).
package unnamed;

public class SelectDispatcher {
}
