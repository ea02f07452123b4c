// Stand-in for a merged renamed lambda chosen by kind.
package unnamed;

public class HandlerLambda {
    public final SerializerLambda inner;
    public final int kind;

    public HandlerLambda(SerializerLambda inner, byte kind) {
        this.inner = inner;
        this.kind = kind;
    }
}
