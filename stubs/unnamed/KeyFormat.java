// Stand-in for the crypto library's protobuf enum of ciphertext prefixes under its other name;
// see OutputPrefixType, which holds the constants.
package unnamed;

public final class KeyFormat extends OutputPrefixType {
    public KeyFormat(String name, int number) {
        super(name, number);
    }
}
