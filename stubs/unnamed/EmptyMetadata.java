// Stand-in for the renamed library class EmptyMetadata, with the members that its callers use.
package unnamed;

public final class EmptyMetadata {
}
