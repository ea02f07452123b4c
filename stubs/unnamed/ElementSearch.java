// Stand-in for a renamed library search interface: finds the element next to a given one in the comparator's
// order, forwards or backwards.
package unnamed;

public interface ElementSearch {
    Element findAdjacent(ElementComparator comparator, Element clockElement, boolean forward);
}
