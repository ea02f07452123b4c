// Stand-in for an event that a forwarder hands on to its source's observer (DispatchTask3 kind 2).
package unnamed;

public class ForwardedEvent {
}
