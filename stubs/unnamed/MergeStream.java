// Stand-in for MergeStream (renamed library class).
package unnamed;

public class MergeStream {
}
