// Stand-in for a renamed serializer's nesting counter: how deep the current thread is in writing nested values.
package unnamed;

public class RecursionDepth {
    public static final ThreadLocal<RecursionDepth> CURRENT = ThreadLocal.withInitial(RecursionDepth::new);

    public int depth;
}
