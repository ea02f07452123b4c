// Stand-in for Play services' connection failure listener (renamed ConnectionFailedCallback): told why a connection
// failed.
package unnamed;

public interface ConnectionFailedCallback {
    void onResult(ConnectionResult result);
}
