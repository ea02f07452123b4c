// Stand-in for the emoji library's metadata list, the root table of the emoji font's flat buffer;
// it reads its fields as any table does.
package unnamed;

public final class TypefaceTable extends CodepointEntry {
}
