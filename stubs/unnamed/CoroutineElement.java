// Stand-in for CoroutineElement (renamed library class).
package unnamed;

public interface CoroutineElement {
}
