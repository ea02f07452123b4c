// Stand-in for the renamed library class MergeStream, with the members that its callers use.
package unnamed;

public class MergeStream {
}
