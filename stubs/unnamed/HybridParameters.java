// Stand-in for a renamed library class that the code names HybridParameters.
package unnamed;

public class HybridParameters {
}
