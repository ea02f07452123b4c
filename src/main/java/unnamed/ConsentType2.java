/*
 * Four consent kinds: plain or flexible consent and legitimate interest.
 */
package unnamed;

public enum ConsentType2 {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST
}
