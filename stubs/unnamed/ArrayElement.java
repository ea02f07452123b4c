// Stand-in for the element type (a coroutine channel's segment) that ExpandableArray stores.
package unnamed;

public class ArrayElement {
}
