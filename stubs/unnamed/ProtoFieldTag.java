// Stand-in for the encoders library's protobuf field annotation value: the field's tag.
package unnamed;

public final class ProtoFieldTag implements ProtoField {
    public final int tag;

    public ProtoFieldTag(int tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "@Protobuf(tag=" + tag + ")";
    }
}
