// Stand-in for a renamed library class that the code names SourceData.
package unnamed;

public class SourceData {
}
