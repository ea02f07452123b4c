// Stand-in for the network connection info base of the data transport library.
package unnamed;

public abstract class ConnectionInfoBase {
}
