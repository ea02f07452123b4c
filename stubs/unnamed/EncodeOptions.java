// Stand-in for Glide's Options as an encoder reads them: a set option's value, else its default.
package unnamed;

import java.util.HashMap;

public final class EncodeOptions {
    public final HashMap<EncodeOption, Object> values = new HashMap<>();

    public Object get(EncodeOption option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }

    public EncodeOptions set(EncodeOption option, Object value) {
        values.put(option, value);
        return this;
    }
}
