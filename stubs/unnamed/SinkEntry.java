// Stand-in for the renamed log entry type that MessageSink.dispatch takes (nothing reads its members).
package unnamed;

public class SinkEntry {
}
