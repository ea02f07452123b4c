// Stand-in for the renamed annotation chain helpers under another name (ErrorThrower3's static block): the same
// chains as QueryBuilder's; link wraps the chain with a type.
package unnamed;

public final class TypeChain extends QueryBuilder {
    public static NodeProvider link(Class type, Object inner) {
        return withClass(type, inner);
    }
}
