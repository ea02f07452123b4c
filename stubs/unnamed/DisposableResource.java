// Stand-in for the reactive library's disposable under another name; see Disposable.
package unnamed;

public interface DisposableResource extends Disposable {
}
