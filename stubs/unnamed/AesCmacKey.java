// Stand-in for a renamed library class that the code names AesCmacKey.
package unnamed;

public class AesCmacKey {
}
