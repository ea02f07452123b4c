// Stand-in for Glide's pooled-object interface (renamed): its state verifier.
package unnamed;

public interface Poolable {
    ReleaseGuard getVerifier();
}
