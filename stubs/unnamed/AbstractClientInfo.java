// Stand-in for the transport library's client info base of a log request; ClientInfo is the one kind.
package unnamed;

public abstract class AbstractClientInfo {
}
