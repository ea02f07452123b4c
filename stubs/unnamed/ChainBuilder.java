// Stand-in for the renamed annotation chain helpers under another name (ClassMapRegistry's static block): the same
// chains as QueryBuilder's.
package unnamed;

public final class ChainBuilder extends QueryBuilder {
}
