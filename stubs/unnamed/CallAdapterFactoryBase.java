// Stand-in for the call adapter factory base of the HTTP client library (Retrofit's CallAdapter.Factory).
// The shrinker also named it BaseModule, which the camera features use; here it has its own name.
package unnamed;

public abstract class CallAdapterFactoryBase {
}
