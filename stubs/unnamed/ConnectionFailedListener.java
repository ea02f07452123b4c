// Stand-in for Play services' renamed listener of a service client's failed connection.
package unnamed;

public interface ConnectionFailedListener {
}
