// Stand-in for an event queued for its subscriber until the dispatcher (DispatchTask3 kind 16) hands it over.
package unnamed;

public class DispatchedEvent {
}
