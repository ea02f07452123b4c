// Stand-in for a renamed library class that the code names UriFetcher.
package unnamed;

public class UriFetcher {
}
