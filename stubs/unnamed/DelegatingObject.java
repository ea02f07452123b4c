// Stand-in for the collections library's forwarding object: everything goes to delegate().
package unnamed;

public abstract class DelegatingObject {
    public abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }
}
