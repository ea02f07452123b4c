// Stand-in for a renamed library interface that the code names SeekMap.
package unnamed;

public interface SeekMap {
}
