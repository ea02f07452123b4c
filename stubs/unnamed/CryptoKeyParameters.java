// Stand-in for a key-parameters class of the crypto library (renamed), with the members that its callers use.
package unnamed;

public class CryptoKeyParameters extends DeferrableBase {
}
