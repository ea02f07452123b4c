// Stand-in for a renamed Play services / Firebase internal (SymbolLayout); only the members the code calls.
package unnamed;

public class SymbolLayout {
}
