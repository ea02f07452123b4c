// Stand-in for a renamed library class that the code names EntryBase.
package unnamed;

public class EntryBase {
}
