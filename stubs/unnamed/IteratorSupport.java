// Stand-in for a renamed library internal (IteratorSupport); only the members the code calls.
package unnamed;

public class IteratorSupport {
}
