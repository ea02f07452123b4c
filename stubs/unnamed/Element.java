// Stand-in for a renamed library element: the base type of the indexed elements (and of the timing graph's nodes).
package unnamed;

public class Element {
}
