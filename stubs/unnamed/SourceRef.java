// Stand-in for a renamed library class that the code names SourceRef.
package unnamed;

public class SourceRef {
}
