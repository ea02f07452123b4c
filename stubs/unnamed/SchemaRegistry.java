// Stand-in for the renamed library class SchemaRegistry, with the members that its callers use.
package unnamed;

public final class SchemaRegistry {
}
