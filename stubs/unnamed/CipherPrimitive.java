// Stand-in for Tink's raw cipher primitive interface (decrypts with a key of its own).
package unnamed;

public interface CipherPrimitive {
}
