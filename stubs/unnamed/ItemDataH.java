// Stand-in for a renamed Play services / Firebase internal (ItemDataH); only the members the code calls.
package unnamed;

public class ItemDataH {
}
