// Stand-in for a renamed library class that the code names SpanExtrasKey.
package unnamed;

public class SpanExtrasKey {
}
