/*
 * Computes the protobuf wire size of one map entry, with the key as field 1 and the value as field
 * 2. The constructor stores the key type, value type and default entry together in a TypedHandler.
 * computeEntrySize reads the two types back from that handler's primary and secondary slots. Each
 * type's ordinal picks a sizing rule in protobuf's field-type order: fixed widths, varints, zigzag
 * varints, length-prefixed data or a group body.
 */
package unnamed;

public final class MapEntrySizer {
    /**
     * Holds the byte tag 1, the key type, the value type and the default entry, in that order.
     */
    public final TypedHandler entry;

    public MapEntrySizer(KeyFieldType keyType, ValueFieldType valueType, EntryDefault defaultInstance) {
        entry = new TypedHandler((byte) 1, keyType, valueType, defaultInstance);
    }

    // Encoded size of the key as field 1 plus the value as field 2.
    public static int computeEntrySize(TypedHandler templateAsMessage, Object key, Object nanosAfterMinSecs) {
        // The key type comes from the handler's primary slot; a handler carrying anything but a
        // KeyFieldType there makes this cast throw.
        KeyFieldType keyType = (KeyFieldType) templateAsMessage.primary;
        int unusedDefault = ProtoDefaults.value;
        int templateAsZone = ProtoWriter.computeTagSize(1);
        GroupFieldType group = WireFieldType.GROUP;
        // A group sits between a start tag and an end tag, so its tag cost counts twice.
        if (keyType == group) {
            templateAsZone <<= 1;
        }
        switch (keyType.ordinal()) {
            // Fixed-width kinds cost a constant 8, 4 or 1 bytes; the getClass() calls still force
            // the cast, so a null or wrongly typed key throws instead of being sized.
            case 0:
                ((Double) key).getClass();
                templateAsZone += 8;
                break;
            case 1:
                ((Float) key).getClass();
                templateAsZone += 4;
                break;
            case 2:
                templateAsZone += ProtoWriter.computeInt64Size((Long) key);
                break;
            case 3:
                templateAsZone += ProtoWriter.computeInt64Size((Long) key);
                break;
            case 4:
                // The int is widened to long before sizing, so a negative value is measured with
                // its sign extension rather than as a 32-bit number.
                templateAsZone += ProtoWriter.computeInt64Size(((Integer) key).intValue());
                break;
            case 5:
                ((Long) key).getClass();
                templateAsZone += 8;
                break;
            case 6:
                ((Integer) key).getClass();
                templateAsZone += 4;
                break;
            case 7:
                ((Boolean) key).getClass();
                templateAsZone += 1;
                break;
            case 8: {
                int size;
                // Text may arrive already encoded as ByteData, or as a String whose UTF-8 length
                // is measured; either way the field costs its byte count plus a varint length
                // prefix.
                if (key instanceof ByteData) {
                    size = ((ByteData) key).size();
                } else {
                    String s = (String) key;
                    size = Utf8Util.processor.encodedLength(s);
                }
                templateAsZone += size + ProtoWriter.computeInt32Size(size);
                break;
            }
            case 9:
                // A group's body size is added without a length prefix, since its end tag marks
                // where it stops.
                templateAsZone += ((LiteMessage) (BaseMessage) key).computeSerializedSize(null);
                break;
            case 10: {
                if (key instanceof LazyFieldValue) {
                    ((Object) null).getClass();
                    throw null;
                }
                int size = ((LiteMessage) (BaseMessage) key).computeSerializedSize(null);
                // Nested messages are length-delimited: the body size plus the varint that holds
                // that size.
                templateAsZone += size + ProtoWriter.computeInt32Size(size);
                break;
            }
            case 11: {
                int size;
                if (key instanceof ByteData) {
                    size = ((ByteData) key).size();
                } else {
                    // Raw bytes accept either ByteData or a plain byte[].
                    size = ((byte[]) key).length;
                }
                templateAsZone += size + ProtoWriter.computeInt32Size(size);
                break;
            }
            case 12:
                templateAsZone += ProtoWriter.computeInt32Size((Integer) key);
                break;
            case 13:
                templateAsZone += ProtoWriter.computeInt64Size(((Integer) key).intValue());
                break;
            case 14:
                ((Integer) key).getClass();
                templateAsZone += 4;
                break;
            case 15:
                ((Long) key).getClass();
                templateAsZone += 8;
                break;
            case 16:
                int iIntValue = ((Integer) key).intValue();
                // Zigzag encoding maps small negatives to small unsigned numbers: -1 becomes (-2)
                // ^ (-1) = 1 and 1 becomes 2, so each fits a one-byte varint.
                templateAsZone += ProtoWriter.computeInt32Size(iIntValue << 1 ^ (iIntValue >> 31));
                break;
            case 17:
                long jLongValue = ((Long) key).longValue();
                templateAsZone += ProtoWriter.computeInt64Size(jLongValue << 1 ^ (jLongValue >> 63));
                break;
            // Ordinals outside 0 to 17 are reported through ByteStringChecks.unreachable, and the
            // method then returns 0.
            default:
                ByteStringChecks.unreachable("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // The value side repeats the same rules, using field number 2 and the type from the
        // secondary slot.
        ValueFieldType valueType = (ValueFieldType) templateAsMessage.secondary;
        int value = ProtoWriter.computeTagSize(2);
        if (valueType == group) {
            value <<= 1;
        }
        switch (valueType.ordinal()) {
            case 0:
                ((Double) nanosAfterMinSecs).getClass();
                value += 8;
                break;
            case 1:
                ((Float) nanosAfterMinSecs).getClass();
                value += 4;
                break;
            case 2:
                value += ProtoWriter.computeInt64Size((Long) nanosAfterMinSecs);
                break;
            case 3:
                value += ProtoWriter.computeInt64Size((Long) nanosAfterMinSecs);
                break;
            case 4:
                value += ProtoWriter.computeInt64Size(((Integer) nanosAfterMinSecs).intValue());
                break;
            case 5:
                ((Long) nanosAfterMinSecs).getClass();
                value += 8;
                break;
            case 6:
                ((Integer) nanosAfterMinSecs).getClass();
                value += 4;
                break;
            case 7:
                ((Boolean) nanosAfterMinSecs).getClass();
                value += 1;
                break;
            case 8: {
                int size;
                if (nanosAfterMinSecs instanceof ByteData) {
                    size = ((ByteData) nanosAfterMinSecs).size();
                } else {
                    String s = (String) nanosAfterMinSecs;
                    size = Utf8Util.processor.encodedLength(s);
                }
                value += ProtoWriter.computeInt32Size(size) + size;
                break;
            }
            case 9:
                value += ((LiteMessage) (BaseMessage) nanosAfterMinSecs).computeSerializedSize(null);
                break;
            case 10: {
                if (nanosAfterMinSecs instanceof LazyFieldValue) {
                    ((Object) null).getClass();
                    throw null;
                }
                int size = ((LiteMessage) (BaseMessage) nanosAfterMinSecs).computeSerializedSize(null);
                value += ProtoWriter.computeInt32Size(size) + size;
                break;
            }
            case 11: {
                int size;
                if (nanosAfterMinSecs instanceof ByteData) {
                    size = ((ByteData) nanosAfterMinSecs).size();
                } else {
                    size = ((byte[]) nanosAfterMinSecs).length;
                }
                value += ProtoWriter.computeInt32Size(size) + size;
                break;
            }
            case 12:
                value += ProtoWriter.computeInt32Size((Integer) nanosAfterMinSecs);
                break;
            case 13:
                value += ProtoWriter.computeInt64Size(((Integer) nanosAfterMinSecs).intValue());
                break;
            case 14:
                ((Integer) nanosAfterMinSecs).getClass();
                value += 4;
                break;
            case 15:
                ((Long) nanosAfterMinSecs).getClass();
                value += 8;
                break;
            case 16:
                int iIntValue2 = ((Integer) nanosAfterMinSecs).intValue();
                value += ProtoWriter.computeInt32Size(iIntValue2 << 1 ^ (iIntValue2 >> 31));
                break;
            case 17:
                long jLongValue2 = ((Long) nanosAfterMinSecs).longValue();
                value += ProtoWriter.computeInt64Size(jLongValue2 << 1 ^ (jLongValue2 >> 63));
                break;
            default:
                ByteStringChecks.unreachable("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // Worked example, assuming one-byte tags: an int32 key 5 costs 1 + 1 = 2, a string value
        // "hi" costs 1 + 1 + 2 = 4, and the total is 6.
        return value + templateAsZone;
    }
}
