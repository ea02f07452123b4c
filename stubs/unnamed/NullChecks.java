// Stand-in for the renamed library class NullChecks, with the members that its callers use.
package unnamed;

public final class NullChecks {
}
