// Stand-in for a renamed factory of one instance; implementers that make components another way leave it.
package unnamed;

public interface InstanceFactory {
    default Object createInstance() {
        throw new UnsupportedOperationException("no instance factory");
    }
}
