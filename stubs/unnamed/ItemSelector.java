// Stand-in for a renamed Play services / Firebase internal (ItemSelector); only the members the code calls.
package unnamed;

public class ItemSelector {
}
