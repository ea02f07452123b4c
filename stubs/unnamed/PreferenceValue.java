// Stand-in for the preferences DataStore's Value message (PreferencesProto.Value): a oneof of boolean = 1,
// float = 2, integer = 3, long = 4, string = 5, string_set = 6, double = 7, bytes = 8; the case is the field set.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class PreferenceValue extends GeneratedMessage {
    static final PreferenceValue DEFAULT_INSTANCE = new PreferenceValue();
    // 0 when no value is set
    public int valueCase;
    public Object value;

    static {
        registerDefaultInstance(PreferenceValue.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public int getValueCaseNumber() {
        return valueCase;
    }

    private void set(int valueCase, Object value) {
        this.valueCase = valueCase;
        this.value = value;
    }

    public void setBoolean(boolean v) {
        set(1, v);
    }

    public void setFloat(float v) {
        set(2, v);
    }

    public void setInt(int v) {
        set(3, v);
    }

    public void setLong(long v) {
        set(4, v);
    }

    public void setString(String v) {
        v.getClass();
        set(5, v);
    }

    public void setStringSet(StringSetMessage v) {
        v.getClass();
        set(6, v);
    }

    public void setDouble(double v) {
        set(7, v);
    }

    public void setBytes(ByteString v) {
        v.getClass();
        set(8, v);
    }

    public boolean getBoolean() {
        return valueCase == 1 && (Boolean) value;
    }

    public float getFloat() {
        return valueCase == 2 ? (Float) value : 0f;
    }

    public int getInt() {
        return valueCase == 3 ? (Integer) value : 0;
    }

    public long getLong() {
        return valueCase == 4 ? (Long) value : 0L;
    }

    public String getString() {
        return valueCase == 5 ? (String) value : "";
    }

    public StringSetMessage getStringSet() {
        return valueCase == 6 ? (StringSetMessage) value : StringSetMessage.DEFAULT_INSTANCE;
    }

    public double getDouble() {
        return valueCase == 7 ? (Double) value : 0d;
    }

    public ByteString getBytes() {
        return valueCase == 8 ? (ByteString) value : ByteString.EMPTY;
    }

    static PreferenceValue parse(CodedInput input) {
        PreferenceValue message = new PreferenceValue();
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                case 1 << 3:
                    message.setBoolean(input.readBool());
                    break;
                case 2 << 3 | 5:
                    message.setFloat(input.readFloat());
                    break;
                case 3 << 3:
                    message.setInt(input.readRawVarint32());
                    break;
                case 4 << 3:
                    message.setLong(input.readInt64());
                    break;
                case 5 << 3 | 2:
                    message.setString(input.readString());
                    break;
                case 6 << 3 | 2: {
                    byte[] bytes = input.readByteArray();
                    message.setStringSet(StringSetMessage.parse(new CodedInput(bytes, 0, bytes.length)));
                    break;
                }
                case 7 << 3 | 1:
                    message.setDouble(input.readDouble());
                    break;
                case 8 << 3 | 2:
                    message.setBytes(new ByteString(input.readByteArray()));
                    break;
                default:
                    // Protobuf-lite keeps unrecognised fields and writes them out again; this stub
                    // skips and drops them, so toBytes after parse loses any unknown field.
                    input.skipField(tag);
            }
        }
        return message;
    }

    byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (valueCase) {
            case 1:
                PreferencesMessage.writeVarintField(out, 1, getBoolean() ? 1 : 0);
                break;
            case 2:
                PreferencesMessage.writeFixed(out, 2, 5, Float.floatToRawIntBits(getFloat()), 4);
                break;
            case 3:
                // int32 is sign-extended, so a negative value takes ten bytes
                PreferencesMessage.writeVarintField(out, 3, getInt());
                break;
            case 4:
                PreferencesMessage.writeVarintField(out, 4, getLong());
                break;
            case 5:
                PreferencesMessage.writeBytes(out, 5, getString().getBytes(StandardCharsets.UTF_8));
                break;
            case 6:
                PreferencesMessage.writeBytes(out, 6, getStringSet().toBytes());
                break;
            case 7:
                PreferencesMessage.writeFixed(out, 7, 1, Double.doubleToRawLongBits(getDouble()), 8);
                break;
            case 8:
                PreferencesMessage.writeBytes(out, 8, getBytes().toByteArray());
                break;
            default:
                break;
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
                return new PreferenceValue();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
