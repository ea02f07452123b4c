// Stand-in for the renamed remapping function that keeps a name's key bytes: a new entry gets these bytes, an existing
// one is updated to them.
package unnamed;

import java.util.function.BiFunction;

public class BytesFunction implements BiFunction {
    public final byte[] bytes;

    public BytesFunction(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object apply(Object name, Object existing) {
        if (existing instanceof KeyEntry) {
            ((KeyEntry) existing).update(bytes);
            return existing;
        }
        return new KeyEntry(bytes, (String) name);
    }
}
