/*
 * Immutable pairing of a class with a value provider, both held as public final fields.
 */
package unnamed;

public final class ClassFactoryPair
{
    public final ValueProvider factory;
    public final Class type;

    public ClassFactoryPair(final Class type, final ValueProvider factory) {
        this.type = type;
        this.factory = factory;
    }
}
