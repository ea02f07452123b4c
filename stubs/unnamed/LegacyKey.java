// Stand-in for a renamed library class that the code names LegacyKey.
package unnamed;

public class LegacyKey {
}
