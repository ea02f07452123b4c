// Stand-in for a renamed Play services / Firebase internal (DeferredCompletable); only the members the code calls.
package unnamed;

public class DeferredCompletable {
    public void subscribe(DelegatingObserver a0) {
    }
}
