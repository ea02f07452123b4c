// Stand-in for a renamed library interface that the code names ResultObserver.
package unnamed;

public interface ResultObserver {
}
