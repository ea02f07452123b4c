// Stand-in for a renamed library class that the code names FallbackCallback.
package unnamed;

public class FallbackCallback {
}
