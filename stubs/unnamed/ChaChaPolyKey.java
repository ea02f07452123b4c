// Stand-in for a renamed library class that the code names ChaChaPolyKey.
package unnamed;

public class ChaChaPolyKey {
}
