// Stand-in for the data transport library's transformer of an event before it is encoded; the transport only keeps it.
package unnamed;

public interface ErrorPolicy {
}
