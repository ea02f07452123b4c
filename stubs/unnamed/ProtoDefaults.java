// Stand-in for the renamed library class ProtoDefaults, with the members that its callers use.
package unnamed;

public final class ProtoDefaults {
}
