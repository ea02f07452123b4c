// Stand-in for a renamed library interface that the code names StateProvider.
package unnamed;

public interface StateProvider {
}
