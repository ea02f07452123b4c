// Stand-in for a renamed library class that the code names SourceStage.
package unnamed;

public class SourceStage {
}
