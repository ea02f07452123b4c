// Stand-in for Lottie's BaseLayer: a drawn layer of a composition; the members the code calls are not written yet.
package unnamed;

public abstract class BaseLayer {
}
