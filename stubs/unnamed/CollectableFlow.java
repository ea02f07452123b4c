// Stand-in for the coroutine library's cold flow (kotlinx Flow) under a name of its own: collecting it hands each value
// to the collector and gives the result, or the suspension marker when it suspends.
package unnamed;

public interface CollectableFlow {
    Object collectFlow(Transformer3 collector, Continuation2 continuation);
}
