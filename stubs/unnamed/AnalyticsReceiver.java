// Stand-in for a renamed library callback interface; ActionDispatcher6 implements it.
package unnamed;

public interface AnalyticsReceiver {
}
