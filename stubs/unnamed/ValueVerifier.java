// Stand-in for ValueVerifier (renamed library class).
package unnamed;

public class ValueVerifier {
}
