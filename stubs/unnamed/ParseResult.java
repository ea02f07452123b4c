// Stand-in for Firestore's ParsedSetData: the parsed value of a document write.
package unnamed;

public final class ParseResult {
    public final InnerExpression data;

    public ParseResult(InnerExpression data) {
        this.data = data;
    }
}
