// Stand-in for a renamed library class that the code names ValueExtractor.
package unnamed;

public class ValueExtractor {
}
