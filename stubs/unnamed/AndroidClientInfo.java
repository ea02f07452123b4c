// Stand-in for the transport library's Android client info (device and app fields of a log request) that ClientInfo holds.
package unnamed;

public class AndroidClientInfo {
}
