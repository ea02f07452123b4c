// Stand-in for a renamed library internal (ListPreconditions); only the members the code calls.
package unnamed;

public class ListPreconditions {
    public static void checkElementIndex(int index, int size) {
        IndexChecks.checkElementIndex(index, size);
    }
}
