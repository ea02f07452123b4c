// Stand-in for the image library's pool factory of key digests: each call makes a new SHA-256
// digest container for the pool (the safe key generator's pool of ten).
package unnamed;

public interface DigestFactory {
    Object getValue();
}
