// Stand-in for the tag manager script engine's evaluation context (renamed) that some operations run against.
package unnamed;

public class EvaluationContext {
}
