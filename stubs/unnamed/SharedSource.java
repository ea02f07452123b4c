// Stand-in for the coroutine library's shared flow as TaggedDelegate3.collect reads it: collectInto hands each
// value it holds to the collector, in order, and gives the suspension marker if the collector suspends.
package unnamed;

import java.util.ArrayList;

public class SharedSource {
    public final ArrayList<Object> values = new ArrayList<>();

    public Object collectInto(Transformer3 collector, Continuation2 continuation) {
        // The collector resumes a Kotlin continuation; the app's own continuations (Continuation2) are not one.
        Continuation resume = continuation instanceof Continuation ? (Continuation) continuation : null;
        for (Object value : values) {
            Object result = collector.transform(value, resume);
            if (result == CoroutineSignals.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return null;
    }
}
