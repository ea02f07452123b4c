// Stand-in for Firestore's user data ParseContext (renamed): where a value being parsed sits (the accumulator of the
// write, the field path, whether inside an array). A field path segment may not begin and end with "__".
package unnamed;

public class ParseContext {
    public final ParseAccumulator accumulator;
    public final ModelFieldPath path;
    public final boolean arrayElement;

    public ParseContext(ParseAccumulator accumulator, ModelFieldPath path, boolean arrayElement) {
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
    }

    public void validateSegment(String segment) {
        if (segment.isEmpty()) {
            throw new IllegalArgumentException("Invalid data. Document fields must not be empty");
        }
        if (segment.startsWith("__") && segment.endsWith("__")) {
            throw new IllegalArgumentException("Invalid data. Document fields cannot begin and end with \"__\"");
        }
    }
}
