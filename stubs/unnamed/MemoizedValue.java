// Stand-in for Firebase's Lazy (its shrunk name, LazyValue, is the provider interface here): the source's value,
// made on the first get and kept.
package unnamed;

public class MemoizedValue implements LazyValue {
    public LazyValue source;
    public volatile Object value;

    public MemoizedValue(LazyValue source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    value = result = source.get();
                    source = null;
                }
            }
        }
        return result;
    }
}
