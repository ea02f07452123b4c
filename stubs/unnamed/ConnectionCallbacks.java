// Stand-in for Play services' renamed connection callbacks of a service client.
package unnamed;

public interface ConnectionCallbacks {
}
