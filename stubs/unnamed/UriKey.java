// Stand-in for a renamed library class that the code names UriKey.
package unnamed;

public class UriKey {
}
