// Stand-in for a renamed library class that the code names AesCmacKeyValue.
package unnamed;

public class AesCmacKeyValue {
}
