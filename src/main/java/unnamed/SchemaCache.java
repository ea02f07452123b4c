/*
 * Builds and caches a schema for each message class. messageInfoFor checks the concurrent cache
 * first. On a miss it asks the class's default instance for raw info, then takes one of two paths.
 * When flag bit 2 is set it wraps the info's schema object in a MessageSchema2. Otherwise it
 * parses the packed info string into the int and object tables that a MessageSchema needs,
 * resolving field names to Unsafe offsets by reflection. The parsed header supplies counts that
 * size these tables, and each following record adds three ints and two object slots. putIfAbsent
 * makes concurrent builders return whichever schema was stored first for a class.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

import sun.misc.Unsafe;

public final class SchemaCache {
    public static final SchemaCache INSTANCE = new SchemaCache();
    /**
     * Keyed by message Class; this class only ever adds entries.
     */
    public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();

    /**
     * Returns null after reporting when the type is not a GeneratedLiteMessage subclass, when its
     * raw info can't be fetched, or when Unsafe is missing. These nulls are not cached, so the
     * next call tries again.
     */
    public final MessageSchema4 messageInfoFor(Class type) {
        ConcurrentHashMap cache = this.messageInfoCache;
        Object cached = cache.get(type);
        if (cached == null) {
            UnknownFieldsSchema registry = SchemaRegistry.unknownFieldsSchema;
            if (!GeneratedLiteMessage.class.isAssignableFrom(type)) {
                int unsupported = MemoryConstants.runtimeFlag;
            }
            int supported = MemoryConstants.runtimeFlag;
            // Only GeneratedLiteMessage subclasses carry the raw info that is read below.
            if (!GeneratedLiteMessage.class.isAssignableFrom(type)) {
                ErrorLogger.reportUnsupported("Unsupported message type: ".concat(type.getName()));
                return null;
            }
            UnknownFieldsSchema reg = SchemaRegistry.unknownFieldsSchema;
            RawMessageInfo3 raw;
            try {
                // invoke(3) on the default instance must yield a RawMessageInfo3; any exception,
                // including a failed cast, is logged and the method returns null.
                raw = (RawMessageInfo3) GeneratedLiteMessage.getDefaultInstanceOf(type.asSubclass(GeneratedLiteMessage.class)).invoke(3);
            } catch (Exception e) {
                Logger2.logException("Unable to get message info for ".concat(type.getName()), e);
                return null;
            }
            int flagsBit = raw.flags & 2;
            int numEntries = 0;
            MessageSchema4 schema;
            // With bit 2 set, the schema object is wrapped as it is and no info string is parsed.
            if (flagsBit == 2) {
                MessageFlags messageFlags = raw.schema;
                schema = new MessageSchema2(reg, messageFlags);
            } else {
                // metadata is null only when getSyntax() returns 2; every other syntax value gets
                // EmptyMetadata.DEFAULT.
                MetadataHolder2 metadata = raw.getSyntax() - 1 != 1 ? EmptyMetadata.DEFAULT : null;
                Unsafe unsafe = MessageSchema.UNSAFE;
                // Every offset below comes from Unsafe.objectFieldOffset, so without Unsafe no
                // table can be built.
                if (unsafe == null) {
                    ByteStringChecks.reportError("Lite gencode is primarily intended for Android use and uses sun.misc.Unsafe which is not available in the current environment. To run in this environment, you may need to switch to standard gencode.");
                    return null;
                }
                if (!(raw instanceof RawMessageInfo3)) {
                    ByteStringChecks.reportTypeMismatch();
                    return null;
                }
                // Values are packed into chars; a char at or above 0xD800 carries 13 bits and continues into the next char.
                String info = raw.info;
                int length = info.length();
                int pos;
                // The first packed value is read past and not kept; pos ends just after its last
                // char, which makes pos 1 when the value fits in one char.
                if (info.charAt(0) >= '\ud800') {
                    int i = 1;
                    while (true) {
                        pos = i + 1;
                        if (info.charAt(i) < '\ud800') {
                            break;
                        }
                        i = pos;
                    }
                } else {
                    pos = 1;
                }
                // Worked two-char value: 0xD805 followed by 0x0003 gives 5 from the first char's
                // low 13 bits plus 3 << 13 = 24576, for 24581.
                int fieldCount = info.charAt(pos++);
                if (fieldCount >= 55296) {
                    int result = fieldCount & 8191;
                    int shift = 13;
                    char next;
                    while ((next = info.charAt(pos++)) >= '\ud800') {
                        result |= (next & 8191) << shift;
                        shift += 13;
                    }
                    fieldCount = result | next << shift;
                }
                int[] intArray;
                int mapFieldCount;
                int objectsPosition;
                int checkInitialized;
                int minFieldNumber;
                int oneofCount;
                int maxFieldNumber;
                // With no fields the header ends here; every count stays 0 and the shared empty
                // int array is used.
                if (fieldCount == 0) {
                    intArray = MessageSchema.EMPTY_INT_ARRAY;
                    mapFieldCount = 0;
                    objectsPosition = 0;
                    checkInitialized = 0;
                    minFieldNumber = 0;
                    oneofCount = 0;
                    maxFieldNumber = 0;
                } else {
                    // The header values come in this fixed order; reading one out of order would
                    // shift every value after it.
                    oneofCount = info.charAt(pos++);
                    if (oneofCount >= 55296) {
                        int result = oneofCount & 8191;
                        int shift = 13;
                        char next;
                        while ((next = info.charAt(pos++)) >= '\ud800') {
                            result |= (next & 8191) << shift;
                            shift += 13;
                        }
                        oneofCount = result | next << shift;
                    }
                    int hasBitsCount = info.charAt(pos++);
                    if (hasBitsCount >= 55296) {
                        int result = hasBitsCount & 8191;
                        int shift = 13;
                        char next;
                        while ((next = info.charAt(pos++)) >= '\ud800') {
                            result |= (next & 8191) << shift;
                            shift += 13;
                        }
                        hasBitsCount = result | next << shift;
                    }
                    // minFieldNumber and maxFieldNumber are not used in parsing and go straight to
                    // the MessageSchema constructor.
                    minFieldNumber = info.charAt(pos++);
                    if (minFieldNumber >= 55296) {
                        int result = minFieldNumber & 8191;
                        int shift = 13;
                        char next;
                        while ((next = info.charAt(pos++)) >= '\ud800') {
                            result |= (next & 8191) << shift;
                            shift += 13;
                        }
                        minFieldNumber = result | next << shift;
                    }
                    maxFieldNumber = info.charAt(pos++);
                    if (maxFieldNumber >= 55296) {
                        int result = maxFieldNumber & 8191;
                        int shift = 13;
                        char next;
                        while ((next = info.charAt(pos++)) >= '\ud800') {
                            result |= (next & 8191) << shift;
                            shift += 13;
                        }
                        maxFieldNumber = result | next << shift;
                    }
                    numEntries = info.charAt(pos++);
                    if (numEntries >= 55296) {
                        int result = numEntries & 8191;
                        int shift = 13;
                        char next;
                        while ((next = info.charAt(pos++)) >= '\ud800') {
                            result |= (next & 8191) << shift;
                            shift += 13;
                        }
                        numEntries = result | next << shift;
                    }
                    mapFieldCount = info.charAt(pos++);
                    if (mapFieldCount >= 55296) {
                        int result = mapFieldCount & 8191;
                        int shift = 13;
                        char next;
                        while ((next = info.charAt(pos++)) >= '\ud800') {
                            result |= (next & 8191) << shift;
                            shift += 13;
                        }
                        mapFieldCount = result | next << shift;
                    }
                    // The next packed value is skipped.
                    while (info.charAt(pos++) >= '\ud800') {
                    }
                    // checkInitialized is the length of the first run in intArray.
                    checkInitialized = info.charAt(pos++);
                    if (checkInitialized >= 55296) {
                        int result = checkInitialized & 8191;
                        int shift = 13;
                        char next;
                        while ((next = info.charAt(pos++)) >= '\ud800') {
                            result |= (next & 8191) << shift;
                            shift += 13;
                        }
                        checkInitialized = result | next << shift;
                    }
                    // objects begins with two entries per oneof, followed by hasBitsCount has-bits
                    // fields, so per-field objects start after them; with 2 oneofs and 1 has-bits
                    // field they start at index 5.
                    objectsPosition = (oneofCount << 1) + hasBitsCount;
                    // intArray holds three runs of entry indexes: entries flagged 0x400 from 0,
                    // map entries (type 50) from checkInitialized, and first-seen oneof entries
                    // from totalCount.
                    intArray = new int[checkInitialized + mapFieldCount + oneofCount];
                }
                // objects is raw.objects itself, so a name replaced below by its reflected Field
                // stays replaced in the raw info.
                Object[] objects = raw.objects;
                // Field names are resolved against the class of raw.schema.
                Class messageClass = raw.schema.getClass();
                int totalCount = mapFieldCount + checkInitialized;
                // Entry k uses buffer[3k] to buffer[3k+2] and fieldObjects[2k] and [2k+1]; the
                // entry at bufferIndex 6, for example, uses slots 4 and 5.
                int[] buffer = new int[numEntries * 3];
                Object[] fieldObjects = new Object[numEntries << 1];
                int mapFieldIndex = checkInitialized;
                int repeatedFieldIndex = totalCount;
                int checkInitializedPosition = 0;
                int bufferIndex = 0;
                // Each record is a field number and a type word, followed by a oneof index or a
                // has-bits index when the type calls for one; per-field objects are consumed in
                // the same order.
                while (pos < length) {
                    int fieldNumber = info.charAt(pos++);
                    if (fieldNumber >= 55296) {
                        int result = fieldNumber & 8191;
                        int shift = 13;
                        char next;
                        while ((next = info.charAt(pos++)) >= '\ud800') {
                            result |= (next & 8191) << shift;
                            shift += 13;
                        }
                        fieldNumber = result | next << shift;
                    }
                    int fieldTypeWithExtraBits = info.charAt(pos++);
                    if (fieldTypeWithExtraBits >= 55296) {
                        int result = fieldTypeWithExtraBits & 8191;
                        int shift = 13;
                        char next;
                        while ((next = info.charAt(pos++)) >= '\ud800') {
                            result |= (next & 8191) << shift;
                            shift += 13;
                        }
                        fieldTypeWithExtraBits = result | next << shift;
                    }
                    // Entries with bit 0x400 go into the first run of intArray, in the order they
                    // are met.
                    if ((fieldTypeWithExtraBits & 0x400) != 0) {
                        intArray[checkInitializedPosition] = bufferIndex;
                        checkInitializedPosition++;
                    }
                    // The low 8 bits give the type; bits 0x100, 0x200, 0x800 and 0x1000 are flags
                    // that are read separately.
                    int fieldType = fieldTypeWithExtraBits & 0xff;
                    int legacyEnumFlag = fieldTypeWithExtraBits & 0x800;
                    int fieldOffset;
                    int presenceFieldOffset;
                    int presenceMaskShift;
                    // Types from 51 up are oneof members: the type minus 51 gives the member's
                    // underlying type, and the record carries the oneof index.
                    if (fieldType >= 51) {
                        int oneofIndex = info.charAt(pos++);
                        if (oneofIndex >= 55296) {
                            int result = oneofIndex & 8191;
                            int shift = 13;
                            char next;
                            while ((next = info.charAt(pos++)) >= '\ud800') {
                                result |= (next & 8191) << shift;
                                shift += 13;
                            }
                            oneofIndex = result | next << shift;
                        }
                        int oneofFieldType = fieldType - 51;
                        // Underlying types 9 and 17 take the next object. Type 12 takes one only
                        // when syntax is 1 or flag 0x800 is set. Other types take none.
                        if (oneofFieldType != 9 && oneofFieldType != 17) {
                            if (oneofFieldType == 12) {
                                if (raw.getSyntax() != 1 && legacyEnumFlag == 0) {
                                    legacyEnumFlag = 0;
                                } else {
                                    fieldObjects[(bufferIndex / 3 << 1) + 1] = objects[objectsPosition];
                                    objectsPosition++;
                                }
                            }
                        } else {
                            fieldObjects[(bufferIndex / 3 << 1) + 1] = objects[objectsPosition];
                            objectsPosition++;
                        }
                        // Oneof i owns two slots, objects[2i] for its value field and
                        // objects[2i+1] for its case field.
                        int oneofFieldIndex = oneofIndex << 1;
                        Object oneofObject = objects[oneofFieldIndex];
                        Field oneofField;
                        // Members of one oneof share these slots. The first member to arrive
                        // replaces the name with its reflected Field and is recorded in intArray;
                        // later members reuse that Field.
                        if (oneofObject instanceof Field) {
                            oneofField = (Field) oneofObject;
                        } else {
                            oneofField = MessageSchema.reflectField(messageClass, (String) oneofObject);
                            objects[oneofFieldIndex] = oneofField;
                            intArray[repeatedFieldIndex] = bufferIndex;
                            repeatedFieldIndex++;
                        }
                        // A oneof member's offset is the shared field's offset, and its presence
                        // offset is the case field's, with a shift of 0.
                        fieldOffset = (int) unsafe.objectFieldOffset(oneofField);
                        int oneofCaseIndex = oneofFieldIndex + 1;
                        Object oneofCaseObject = objects[oneofCaseIndex];
                        Field oneofCaseField;
                        if (oneofCaseObject instanceof Field) {
                            oneofCaseField = (Field) oneofCaseObject;
                        } else {
                            oneofCaseField = MessageSchema.reflectField(messageClass, (String) oneofCaseObject);
                            objects[oneofCaseIndex] = oneofCaseField;
                        }
                        presenceFieldOffset = (int) unsafe.objectFieldOffset(oneofCaseField);
                        presenceMaskShift = 0;
                    } else {
                        // A non-oneof field takes its name from the next object and resolves it
                        // each time; some types then take one or two more objects.
                        Object fieldName = objects[objectsPosition];
                        int nextPosition = objectsPosition + 1;
                        Field field = MessageSchema.reflectField(messageClass, (String) fieldName);
                        // Types 9 and 17 store the field's declared Java type and take no extra
                        // object; types 27 and 49 take the next object.
                        if (fieldType != 9 && fieldType != 17) {
                            if (fieldType != 27) {
                                if (fieldType != 49) {
                                    // Types 12, 30 and 44 take the next object only when syntax is
                                    // 1 or flag 0x800 is set; otherwise nothing more is consumed
                                    // and the flag stays clear.
                                    if (fieldType != 12 && fieldType != 30 && fieldType != 44) {
                                        // Type 50 joins the map run of intArray and stores the
                                        // next object in the entry's first slot. With flag 0x800
                                        // it also stores a third object in the second slot,
                                        // consuming three objects instead of two.
                                        if (fieldType == 50) {
                                            intArray[mapFieldIndex] = bufferIndex;
                                            mapFieldIndex++;
                                            fieldObjects[bufferIndex / 3 << 1] = objects[nextPosition];
                                            if (legacyEnumFlag != 0) {
                                                fieldObjects[(bufferIndex / 3 << 1) + 1] = objects[objectsPosition + 2];
                                                objectsPosition += 3;
                                            } else {
                                                legacyEnumFlag = 0;
                                                objectsPosition += 2;
                                            }
                                        } else {
                                            // Any other type consumes only its name.
                                            objectsPosition = nextPosition;
                                        }
                                    } else if (raw.getSyntax() != 1 && legacyEnumFlag == 0) {
                                        objectsPosition = nextPosition;
                                        legacyEnumFlag = 0;
                                    } else {
                                        fieldObjects[(bufferIndex / 3 << 1) + 1] = objects[nextPosition];
                                        objectsPosition += 2;
                                    }
                                } else {
                                    fieldObjects[(bufferIndex / 3 << 1) + 1] = objects[nextPosition];
                                    objectsPosition += 2;
                                }
                            } else {
                                fieldObjects[(bufferIndex / 3 << 1) + 1] = objects[nextPosition];
                                objectsPosition += 2;
                            }
                        } else {
                            fieldObjects[(bufferIndex / 3 << 1) + 1] = field.getType();
                            objectsPosition = nextPosition;
                        }
                        fieldOffset = (int) unsafe.objectFieldOffset(field);
                        // Without a has-bit, the presence word keeps all 20 low bits set and a
                        // shift of 0.
                        presenceFieldOffset = 1048575;
                        // A has-bits index is read only when flag 0x1000 is set and the type is at
                        // most 17.
                        if ((fieldTypeWithExtraBits & 0x1000) != 0 && fieldType <= 17) {
                            int hasBitsIndex = info.charAt(pos++);
                            if (hasBitsIndex >= 55296) {
                                int result = hasBitsIndex & 8191;
                                int shift = 13;
                                char next;
                                while ((next = info.charAt(pos++)) >= '\ud800') {
                                    result |= (next & 8191) << shift;
                                    shift += 13;
                                }
                                hasBitsIndex = result | next << shift;
                            }
                            // hasBitsIndex / 32 picks the has-bits int field after the oneof
                            // slots, and % 32 picks the bit within it; index 37 with 2 oneofs uses
                            // objects[5] with a shift of 5.
                            int hasBitsFieldIndex = hasBitsIndex / 32 + (oneofCount << 1);
                            Object hasBitsObject = objects[hasBitsFieldIndex];
                            Field hasBitsField;
                            if (hasBitsObject instanceof Field) {
                                hasBitsField = (Field) hasBitsObject;
                            } else {
                                hasBitsField = MessageSchema.reflectField(messageClass, (String) hasBitsObject);
                                objects[hasBitsFieldIndex] = hasBitsField;
                            }
                            presenceFieldOffset = (int) unsafe.objectFieldOffset(hasBitsField);
                            presenceMaskShift = hasBitsIndex % 32;
                        } else {
                            presenceMaskShift = 0;
                        }
                    }
                    buffer[bufferIndex] = fieldNumber;
                    // Type word layout: bit 31 holds the 0x800 flag if it survived above, bit 29
                    // comes from 0x200, bit 28 from 0x100, the type sits in bits 20 to 27, and the
                    // field offset fills the low bits, which it must keep below bit 20.
                    buffer[bufferIndex + 1] = ((fieldTypeWithExtraBits & 0x200) != 0 ? 536870912 : 0) | ((fieldTypeWithExtraBits & 0x100) != 0 ? 268435456 : 0)
                            | (legacyEnumFlag != 0 ? Integer.MIN_VALUE : 0) | fieldType << 20 | fieldOffset;
                    // Presence word: the bit shift sits from bit 20 up, and the presence field
                    // offset sits below it.
                    buffer[bufferIndex + 2] = presenceMaskShift << 20 | presenceFieldOffset;
                    // Advancing by three keeps bufferIndex / 3 equal to the entry number used to
                    // index fieldObjects.
                    bufferIndex += 3;
                }
                // checkInitialized and totalCount pass along the run boundaries of intArray
                // together with the tables.
                schema = new MessageSchema(buffer, fieldObjects, minFieldNumber, maxFieldNumber, raw.schema, intArray, checkInitialized, totalCount, reg, metadata);
            }
            // If another thread stored a schema first, that one is returned and this one is
            // dropped, so callers share one instance per class.
            MessageSchema4 existing = (MessageSchema4) cache.putIfAbsent(type, schema);
            if (existing != null) {
                return existing;
            }
            return schema;
        }
        return (MessageSchema4) cached;
    }
}
