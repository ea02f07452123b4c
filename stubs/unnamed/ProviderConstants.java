// Stand-in for the RPC library's shared resources that a name resolver takes (the shared executor's holder).
package unnamed;

public final class ProviderConstants {
    public static final ContextWrapper2 contextWrapper = ContextWrapper2.INSTANCE;
}
