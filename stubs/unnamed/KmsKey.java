// Stand-in for a renamed library class that the code names KmsKey.
package unnamed;

public class KmsKey {
}
