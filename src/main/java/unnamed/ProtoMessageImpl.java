/*
 * Defines a protobuf-style message with one byte-string value. All instances share a default that
 * is registered with GeneratedMessage. That default backs newBuilder and parseFrom.
 */
package unnamed;

import java.util.Objects;

public final class ProtoMessageImpl extends GeneratedMessage {

  private static final ProtoMessageImpl DEFAULT_INSTANCE;
  public static final int DEFAULT_TAG = 0;

  static {
    ProtoMessageImpl defaultInstance = new ProtoMessageImpl();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(ProtoMessageImpl.class, defaultInstance);
  }

  public static ProtoMessageImplBuilder newBuilder() {
    return (ProtoMessageImplBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ProtoMessageImpl parseFrom(ByteString3 byteString3, EmptyHolder emptyHolder)
      throws MessageParseException {
    return (ProtoMessageImpl) GeneratedMessage.parseFrom(DEFAULT_INSTANCE, byteString3, emptyHolder);
  }

  public static void setValue(ProtoMessageImpl protoMessageImpl, ByteStringValue byteStringValue) {
    // A null value is rejected here, before any field changes.
    Objects.requireNonNull(byteStringValue);
    protoMessageImpl.value = byteStringValue;
  }

  private int bitField0;

  /**
   * The value starts as ByteString3.EMPTY, so it is never null before a set.
   */
  private ByteString3 value = ByteString3.EMPTY;

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    int ordinal = methodToInvoke - 1;
    if (ordinal != 2) {
      if (ordinal != 3) {
        if (ordinal != 4) {
          if (ordinal != 5) {
            return null;
          }
          return DEFAULT_INSTANCE;
        }
        return new ProtoMessageImplBuilder(DEFAULT_INSTANCE);
      }
      return new ProtoMessageImpl();
    }
    Object[] objArr = {"", ""};
    ProtoMessageImpl defaultInstance = DEFAULT_INSTANCE;
    return new RawMessageInfo2(defaultInstance, "", objArr);
  }

  public final int getBitField0() {
    return bitField0;
  }

  public final ByteString3 getValue() {
    return value;
  }
}
