// Stand-in for a renamed library callback interface; AnalyticsForwarder implements it.
package unnamed;

public interface DeferredListener {
}
