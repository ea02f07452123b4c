// Stand-in for the preferences DataStore's StringSet message (PreferencesProto.StringSet): repeated string strings = 1.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Collection;

public final class StringSetMessage extends GeneratedMessage {
    static final StringSetMessage DEFAULT_INSTANCE = new StringSetMessage();
    public StringList strings = new StringList();

    static {
        registerDefaultInstance(StringSetMessage.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public StringList getStrings() {
        return strings;
    }

    public void addAllStrings(Collection<String> values) {
        strings.addAll(values);
    }

    static StringSetMessage parse(CodedInput input) {
        StringSetMessage message = new StringSetMessage();
        int tag;
        while ((tag = input.readTag()) != 0) {
            if (tag == (1 << 3 | 2)) {
                message.strings.add(input.readString());
            } else {
                input.skipField(tag);
            }
        }
        return message;
    }

    byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String value : strings) {
            PreferencesMessage.writeString(out, 1, value);
        }
        return out.toByteArray();
    }

    @Override
    public Object dynamicMethod(int operation) {
        // 1: initialized (no required fields), 4: a new mutable instance, 6: the default instance
        switch (operation) {
            case 1:
                return (byte) 1;
            case 4:
                return new StringSetMessage();
            case 6:
                return DEFAULT_INSTANCE;
            // Any other operation gives null in this stub. Protobuf's generated messages return a
            // builder, message info or parser for those requests, and throw
            // UnsupportedOperationException on an unknown one.
            default:
                return null;
        }
    }
}
