// Stand-in for a renamed library class that the code names MacEntryWrapper.
package unnamed;

public class MacEntryWrapper {
}
