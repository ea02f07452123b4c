// Stand-in for a renamed library class that the code names EntryVisitor.
package unnamed;

public class EntryVisitor {
}
