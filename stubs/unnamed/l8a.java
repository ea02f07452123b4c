// Stand-in for the crypto library's curve type of EC parameters: b NIST P-256, c P-384, d P-521.
package unnamed;

public final class l8a {
    public static final l8a b = new l8a("NIST_P256");
    public static final l8a c = new l8a("NIST_P384");
    public static final l8a d = new l8a("NIST_P521");

    public final String name;

    private l8a(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
