/*
 * Keeps unrecognised protocol buffer fields as parallel tag and value arrays in arrival order.
 * Each tag packs the field number above three wire-type bits. storeField appends to a mutable set,
 * growing the arrays through ensureCapacity; EMPTY and any set built with mutable false reject
 * stores. writeTo and getSerializedSize switch on the same wire types, and the size is cached in
 * memoizedSize.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {

  public static final UnknownFieldSet EMPTY =
      new UnknownFieldSet(0, new int[0], new Object[0], false);

  public int count;

  public int[] tags;

  public Object[] values;

  public boolean mutable;

  /**
   * -1 means the size has not been computed yet; getSerializedSize stores its total here and
   * returns it on later calls.
   */
  public int memoizedSize = -1;

  public static UnknownFieldSet newInstance() {
    return new UnknownFieldSet(0, new int[8], new Object[8], true);
  }

  public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  /**
   * Grows both arrays only when numFields exceeds their length. The new size is one and a half
   * times count, but at least numFields and at least 8. Example: count 8 in arrays of 8, adding
   * one more field gives 8 / 2 + 8 = 12.
   */
  public final void ensureCapacity(int numFields) {
    if (numFields > this.tags.length) {
      int capacity = this.count / 2 + this.count;
      if (capacity < numFields) {
        capacity = numFields;
      }

      if (capacity < 8) {
        capacity = 8;
      }

      this.tags = Arrays.copyOf(this.tags, capacity);
      this.values = Arrays.copyOf(this.values, capacity);
    }
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    } else {
      if (object != null && object instanceof UnknownFieldSet) {
        UnknownFieldSet other = (UnknownFieldSet) object;
        if (this.count == other.count) {
          int[] ownTags = this.tags;
          int[] otherTags = other.tags;

          // Only the first count entries are compared, so spare capacity never affects equality.
          // Values are compared with equals in order.
          for (int i = 0; i < this.count; ++i) {
            if (ownTags[i] != otherTags[i]) {
              return false;
            }
          }

          Object[] ownValues = this.values;
          Object[] otherValues = other.values;

          for (int i = 0; i < this.count; ++i) {
            if (!ownValues[i].equals(otherValues[i])) {
              return false;
            }
          }

          return true;
        }
      }

      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Example: an empty set gives 527, then 527 * 31 + 17 = 16354, then 16354 * 31 + 17 = 506991.
    int result = this.count;
    result = result + 17 * 31;

    int partHash = 17;
    for (int i = 0; i < this.count; ++i) {
      partHash = partHash * 31 + this.tags[i];
    }

    result = result * 31 + partHash;
    partHash = 17;

    for (int i = 0; i < this.count; ++i) {
      partHash = partHash * 31 + this.values[i].hashCode();
    }

    return result * 31 + partHash;
  }

  public final void storeField(int tag, Object value) {
    if (this.mutable) {
      this.ensureCapacity(this.count + 1);
      this.tags[this.count] = tag;
      this.values[this.count] = value;
      ++this.count;
    } else {
      MutationGuard.throwImmutable();
    }
  }

  public final void writeTo(CallbackDelegate3 writer) throws SerializationException {
    if (this.count != 0) {
      for (int i = 0; i < this.count; ++i) {
        int tag = this.tags[i];
        Object value = this.values[i];
        // Example: tag 26 splits into field number 3 and wire type 2.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        switch (wireType) {
          case 0:
            ((CodedOutputStream) writer.target)
                .writeUInt64(fieldNumber, ((Long) value).longValue());
            break;
          case 1:
            ((CodedOutputStream) writer.target)
                .writeFixed64(fieldNumber, ((Long) value).longValue());
            break;
          case 2:
            Message2 bytes = (Message2) value;
            CodedOutputStream output = (CodedOutputStream) writer.target;
            // Length-delimited: the tag, then the byte length, then the bytes.
            output.writeUInt32NoTag(fieldNumber << 3 | 2);
            output.writeUInt32NoTag(bytes.size());
            bytes.writeTo(output);
            break;
          // The nested set is written recursively through the same writer, between a start-group
          // tag (3) and an end-group tag (4).
          case 3:
            ((CodedOutputStream) writer.target)
                .writeTag(fieldNumber, 3);
            ((UnknownFieldSet) value).writeTo(writer);
            ((CodedOutputStream) writer.target)
                .writeTag(fieldNumber, 4);
            break;
          case 5:
            ((CodedOutputStream) writer.target)
                .writeFixed32(fieldNumber, ((Integer) value).intValue());
            break;
          // Wire type 4 and any unknown type are reported through ErrorReporter and stop the
          // write.
          default:
            ErrorReporter.raise(new InvalidWireException());
            return;
        }
      }
    }
  }

  public final int getSerializedSize() {
    int result = this.memoizedSize;
    if (result != -1) {
      return result;
    } else {
      int size = 0;

      for (int i = 0; i < this.count; ++i) {
        int tag = this.tags[i];
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        switch (wireType) {
          case 0:
            long varint = ((Long) this.values[i]).longValue();
            int tagLength = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3);
            int varintLength = CodedOutputStream.computeUInt64SizeNoTag(varint);
            size = size + (tagLength + varintLength);
            break;
          case 1:
            ((Long) this.values[i]).longValue();
            size += CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3) + 8;
            break;
          case 2:
            Message2 bytes = (Message2) this.values[i];
            int tagSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3);
            int length = bytes.size();
            size = QueryBuilder.addDelimitedSize(length, length, tagSize, size);
            break;
          case 3:
            // The tag is counted twice, for the start-group and end-group tags. Both have the same
            // length because the wire type fills only the low three bits of the first byte.
            int groupSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3)
                << 1;
            groupSize = groupSize +
                ((UnknownFieldSet) this.values[i]).getSerializedSize();
            size = size + groupSize;
            break;
          case 4:
          default:
            // An invalid wire type makes the whole size 0, and that 0 is not cached.
            ErrorLogger.report(new InvalidWireException());
            return 0;
          case 5:
            ((Integer) this.values[i]).intValue();
            size += CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3) + 4;
        }
      }

      this.memoizedSize = size;
      return size;
    }
  }
}
