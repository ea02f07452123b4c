// Stand-in for a merged renamed lambda over a store serializer, chosen by kind.
package unnamed;

public class SerializerLambda {
    public final StoreSerializer serializer;
    public final int kind;

    public SerializerLambda(StoreSerializer serializer, byte kind) {
        this.serializer = serializer;
        this.kind = kind;
    }
}
