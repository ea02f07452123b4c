// Stand-in for a renamed library class that the code names IndexedValue.
package unnamed;

public class IndexedValue {
}
