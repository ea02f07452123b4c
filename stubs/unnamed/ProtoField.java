// Stand-in for the encoders library's protobuf field annotation type, the key of a field descriptor's tag.
package unnamed;

public interface ProtoField {
}
