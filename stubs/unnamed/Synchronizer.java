// Stand-in for a renamed library interface that the code names Synchronizer.
package unnamed;

public interface Synchronizer {
}
