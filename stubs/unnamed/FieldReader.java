// Stand-in for protobuf's CodedInputStreamReader: reads a message field by field; tag is the last tag read.
package unnamed;

public final class FieldReader {
    public final Object input;
    public int tag;

    public FieldReader(CodedInput input) {
        this.input = input;
    }

    // The next field's number; Integer.MAX_VALUE at the end of the input.
    public int readFieldNumber() {
        tag = ((CodedInput) input).readTag();
        if (tag == 0) {
            return Integer.MAX_VALUE;
        }
        return tag >>> 3;
    }

    public void requireWireType(int wireType) {
        if ((tag & 7) != wireType) {
            ProtoErrors.invalidWireType();
        }
    }

    public ByteSequence readBytes() {
        requireWireType(2);
        return new ByteSequence(((CodedInput) input).readByteArray());
    }
}
