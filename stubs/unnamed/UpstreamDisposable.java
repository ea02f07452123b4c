// Stand-in for the renamed upstream subscription of the reactive library; a cancels it.
package unnamed;

public interface UpstreamDisposable {
    void a();
}
