// Stand-in for DataObserver (renamed library class).
package unnamed;

public interface DataObserver {
}
