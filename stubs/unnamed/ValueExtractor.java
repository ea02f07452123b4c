// Stand-in for what a Firestore pipeline expression evaluates with (its evaluable form): a function from a document
// to the evaluation result (ListOpsHolder).
package unnamed;

public abstract class ValueExtractor implements Function {
}
