// Stand-in for a renamed library class that the code names HpkePublicKeyValue.
package unnamed;

public class HpkePublicKeyValue {
}
