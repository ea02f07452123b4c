// Stand-in for a renamed library class that the code names MacKeyEntry.
package unnamed;

public class MacKeyEntry {
}
