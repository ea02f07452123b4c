// Stand-in for the renamed disposable handle of the reactive library (io.reactivex Disposable).
package unnamed;

public interface Disposable2 {
    void dispose();
}
