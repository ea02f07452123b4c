// Stand-in for the renamed library class CodabarTables, with the members that its callers use.
package unnamed;

public final class CodabarTables {
}
