// Stand-in for the renamed library class SourceWrapper, with the members that its callers use.
package unnamed;

public class SourceWrapper {
}
