// Stand-in for the crypto library's key parser entry (Tink's legacy proto parser) that a key manager registry
// (StateHolder3 kind 21) starts with unless only FIPS-approved keys are allowed.
package unnamed;

public final class ParserEntry {
}
