// Stand-in for a renamed Play services / Firebase internal (PriceTable); only the members the code calls.
package unnamed;

public class PriceTable {
}
