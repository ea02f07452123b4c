// Stand-in for gRPC's name resolver as its channel refreshes it: with no server here, a refresh only counts the
// requests.
package unnamed;

public final class ResolverRefresher {
    public int refreshRequests;

    public void refresh() {
        refreshRequests++;
    }
}
