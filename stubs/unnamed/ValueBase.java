// Stand-in for the JSON library's element base (null, primitive, array, object); reading an element
// as a string is only supported by the kinds that override getValue.
package unnamed;

public abstract class ValueBase {
    public String getValue() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }
}
