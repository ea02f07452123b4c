// Stand-in for a renamed library class that the code names KeysetHandle.
package unnamed;

public class KeysetHandle {
}
