// Stand-in for the coroutine library's cold flow (kotlinx Flow) under another name (CollectableFlow is the same
// thing under a name of its own): collecting hands each value to the collector and gives the result, or the
// suspension marker when collection suspends.
package unnamed;

public interface ContinuationLike {
    Object collect(Transformer3 collector, Continuation2 continuation);
}
