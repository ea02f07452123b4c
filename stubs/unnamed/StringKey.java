// Stand-in for the renamed key of a string value with an optional owner.
package unnamed;

public class StringKey {
    public final Object owner;
    public final String value;

    public StringKey(Object owner, String value) {
        this.owner = owner;
        this.value = value;
    }
}
