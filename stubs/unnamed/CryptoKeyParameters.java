// Stand-in for the renamed library class CryptoKeyParameters (a key-parameters class of the crypto library), with the members that its callers use.
package unnamed;

public class CryptoKeyParameters extends DeferrableBase {
}
