// Stand-in for the analytics library's sink options that CompositeListener passes to its context sink.
package unnamed;

public class EventSinkOptions {
}
