// Stand-in for Tink's MAC parameters (renamed): the HMAC parameters that KeyParts builds (kind 22).
package unnamed;

public interface MacSpec {
}
