// Stand-in for protobuf's Internal.EnumVerifier (renamed): the verifier that a message's field info names for an
// enum field; the messages here carry no enum schema, so it is one shared instance.
package unnamed;

public class ValueVerifier {
    public static final ValueVerifier INSTANCE = new ValueVerifier();
}
