// Stand-in for a renamed library class that the code names FallbackTarget.
package unnamed;

public class FallbackTarget {
}
