// Stand-in for the data transport library's internal sender that a transport hands its events to; nothing is sent
// here, so the transport only keeps it.
package unnamed;

public interface DecodeCallbacks {
}
