// Stand-in for the reactive library's disposable: a resource or subscription that dispose() releases.
package unnamed;

public interface Disposable extends DisposableHandle {
}
