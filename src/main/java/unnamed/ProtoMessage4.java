/*
 * Message type with a string field and an optional payload submessage whose presence is tracked in
 * bit 0 of bitField0_. One default instance, created and registered with ProtoMessageBase when the
 * class loads, backs newBuilder, parseFrom, getDefaultInstance and the instance and builder
 * factories in dynamicMethod.
 */
package unnamed;

import java.util.Objects;

public final class ProtoMessage4 extends ProtoMessageBase {
  private int bitField0_;
  private String stringField_ = "";
  private PayloadMessage payload_;

  public static MessageBuilder newBuilder() {
    return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ProtoMessage4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoMessage4 parseFrom(ByteString3 input, ProtoExtensionRegistry extensionRegistry)
      throws ProtoParseException { return (ProtoMessage4) ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, input, extensionRegistry); }

  private static final ProtoMessage4 DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ProtoMessage4();
    // Registration must happen at class load so ProtoMessageBase can find this type's default
    // instance before any parse or builder call.
    ProtoMessageBase.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
  }

  /**
   * Null is rejected; a string field has no presence bit, so an empty string means unset.
   */
  public static void setStringField(ProtoMessage4 protoMessage, String stringField) {
    Objects.requireNonNull(stringField);
    protoMessage.stringField_ = stringField;
  }

  public static void setPayload(ProtoMessage4 protoMessage, PayloadMessage payload) {
    Objects.requireNonNull(payload);
    protoMessage.payload_ = payload;
    // Marks the payload as present.
    protoMessage.bitField0_ |= 1;
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    // The selector is shifted down by one, e.g. 4 reaches case 3 and returns a new empty message,
    // 5 a builder and 6 the default instance; values outside 3 to 6 return null.
    switch (methodToInvoke - 1) {
      case 2: {
        Object[] arrobject = new Object[]{"", "", ""};
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", arrobject);
      }
      case 3: {
        return new ProtoMessage4();
      }
      case 4: {
        return new MessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default:
        return null;
    }
  }

  public final String getStringField() {
    return this.stringField_;
  }

  public final PayloadMessage getPayload() {
    PayloadMessage payload = this.payload_;
    // Never returns null: an unset payload reads as PayloadMessage's default instance.
    if (payload == null) {
      payload = PayloadMessage.getDefaultInstance();
    }
    return payload;
  }

}
