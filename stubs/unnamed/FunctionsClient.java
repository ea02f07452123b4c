// Stand-in for Cloud Functions' client (FirebaseFunctions) as its call's response handler reads it: the serializer
// that decodes a response's "data". No function is ever called here (no network).
package unnamed;

public class FunctionsClient {
    public final ValueDecoder serializer;

    public FunctionsClient(ValueDecoder serializer) {
        this.serializer = serializer;
    }
}
