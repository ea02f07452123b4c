// Stand-in for the renamed primitive wrapper of the crypto library; a is the kind of primitive it wraps (0 AEAD,
// 1 deterministic AEAD, 2 MAC, 3 hybrid encrypt, 4 hybrid decrypt, other streaming AEAD).
package unnamed;

public class PrimitiveWrapper {
    public final int a;

    public PrimitiveWrapper(int a) {
        this.a = a;
    }
}
