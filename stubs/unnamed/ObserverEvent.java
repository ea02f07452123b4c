// Stand-in for androidx.lifecycle's Lifecycle.Event as the shrunk observer registry keys it.
package unnamed;

public class ObserverEvent {
}
