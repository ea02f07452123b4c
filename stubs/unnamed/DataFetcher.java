// Stand-in for the renamed library class DataFetcher, with the members that its callers use.
package unnamed;

public interface DataFetcher {
}
