/*
 * Message class holding an elliptic curve code, a format code read as a HashTypeProto, and key
 * bytes. One shared default instance is created and registered in the static block. The static
 * setters store raw enum numbers, and the getters map those numbers back to enums, giving
 * UNRECOGNIZED for numbers they do not know. handleMethod answers the base class's numbered
 * requests for message info, a new message, a builder or the default instance.
 */
package unnamed;

import java.util.Objects;

public final class CurveKeyProto extends ProtoMessageBase {
  /**
   * Created and registered once when the class loads; newBuilder starts builders from it.
   */
  private static final CurveKeyProto DEFAULT_INSTANCE;
  private int curveCode;
  private int formatCode;
  private ByteString3 keyValue;

  public CurveKeyProto() {
    // A fresh message starts with EMPTY key bytes, so getKeyValue does not return null before a
    // key is set.
    keyValue = ByteString3.EMPTY;
  }

  public static void setCurve(CurveKeyProto curveKeyProto, EllipticCurveType curveType) {
    // UNRECOGNIZED is refused. If ProtoErrors.unrecognizedEnum returns, throw null raises a
    // NullPointerException, so the field is never written.
    if (curveType == EllipticCurveType.UNRECOGNIZED) {
      ProtoErrors.unrecognizedEnum();
      throw null;
    }
    curveKeyProto.curveCode = curveType.value;
  }

  public static void setFormat(CurveKeyProto curveKeyProto, HashTypeProto hashTypeProto) {
    if (hashTypeProto == HashTypeProto.UNRECOGNIZED) {
      ProtoErrors.unrecognizedEnum();
      throw null;
    }
    curveKeyProto.formatCode = hashTypeProto.value;
  }

  public static void setKeyValue(CurveKeyProto curveKeyProto, ByteStringValue byteStringValue) {
    // A null value is rejected with NullPointerException before the field changes.
    Objects.requireNonNull(byteStringValue);
    curveKeyProto.keyValue = byteStringValue;
  }

  public static MessageBuilder newBuilder() {
    return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static CurveKeyProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object handleMethod(int i) {
    // Requests are numbered from 1 and shifted down by one. For example, request 4 lands on case 3
    // and yields a new empty message; any request without a case returns null.
    switch (i - 1) {
      case 2:
        return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
      case 3:
        return new CurveKeyProto();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public final EllipticCurveType getCurve() {
    EllipticCurveType curveType;
    // Code 1 and any unlisted number give null here, and so UNRECOGNIZED below. For example, code
    // 3 gives NIST_P384.
    switch (curveCode) {
      case 0:
        curveType = EllipticCurveType.UNKNOWN_CURVE;
        break;
      case 1:
      default:
        curveType = null;
        break;
      case 2:
        curveType = EllipticCurveType.NIST_P256;
        break;
      case 3:
        curveType = EllipticCurveType.NIST_P384;
        break;
      case 4:
        curveType = EllipticCurveType.NIST_P521;
        break;
      case 5:
        curveType = EllipticCurveType.CURVE25519;
        break;
    }
    return curveType == null ? EllipticCurveType.UNRECOGNIZED : curveType;
  }

  public final HashTypeProto getFormat() {
    // A null from fromValue becomes UNRECOGNIZED, so this never returns null.
    HashTypeProto hashTypeProto = HashTypeProto.fromValue(formatCode);
    return hashTypeProto == null ? HashTypeProto.UNRECOGNIZED : hashTypeProto;
  }

  public final ByteString3 getKeyValue() {
    return keyValue;
  }

  static {
    CurveKeyProto curveKeyProto = new CurveKeyProto();
    DEFAULT_INSTANCE = curveKeyProto;
    ProtoMessageBase.registerDefault(CurveKeyProto.class, curveKeyProto);
  }
}
