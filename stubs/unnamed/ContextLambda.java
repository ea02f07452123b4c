// Stand-in for a merged renamed lambda chosen by kind.
package unnamed;

public class ContextLambda {
    public final android.content.Context context;
    public final int kind;

    public ContextLambda(android.content.Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}
