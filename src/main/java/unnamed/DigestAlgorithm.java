/*
 * Holds a digest algorithm name as an immutable value, with shared instances for five SHA
 * variants; toString returns exactly the constructor's string, so SHA256 prints "SHA256", and the
 * public constructor accepts other names too.
 */
package unnamed;

public final class DigestAlgorithm {

    public static final DigestAlgorithm SHA1 = new DigestAlgorithm("SHA1");
    public static final DigestAlgorithm SHA224 = new DigestAlgorithm("SHA224");
    public static final DigestAlgorithm SHA256 = new DigestAlgorithm("SHA256");
    public static final DigestAlgorithm SHA384 = new DigestAlgorithm("SHA384");
    public static final DigestAlgorithm SHA512 = new DigestAlgorithm("SHA512");
    public final String algorithmName;

    public DigestAlgorithm(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    @Override
    public final String toString() {
        return this.algorithmName;
    }
}
