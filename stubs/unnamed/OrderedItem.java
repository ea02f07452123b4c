// Stand-in for a renamed Play services / Firebase internal (OrderedItem); only the members the code calls.
package unnamed;

public class OrderedItem {
}
