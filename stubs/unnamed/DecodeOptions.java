// Stand-in for Glide's Options, which decoders and encoders read: a setting by option; an unset option gives its default.
package unnamed;

import java.util.HashMap;

public final class DecodeOptions {
    public final HashMap<DecodeOption, Object> values = new HashMap<>();

    public Object get(DecodeOption option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }

    // An encoder's option (compression format, quality): its value when set, else its default.
    public Object get(EncodeOption option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }

    public DecodeOptions set(DecodeOption option, Object value) {
        values.put(option, value);
        return this;
    }
}
