// Stand-in for the collections library's indexed list that ElementListIterator walks.
package unnamed;

public interface IndexedCollection {
    Object get(int index);

    int size();
}
