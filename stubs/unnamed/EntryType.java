// Stand-in for a renamed library class that the code names EntryType.
package unnamed;

public class EntryType {
}
