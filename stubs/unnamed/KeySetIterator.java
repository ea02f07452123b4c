// Stand-in for the iterator of a Firebase sorted key set; the members the code calls are not written yet.
package unnamed;

public class KeySetIterator {
}
