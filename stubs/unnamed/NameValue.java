// Stand-in for the renamed library's name and value pair.
package unnamed;

public class NameValue {
    public final String key;
    public final String value;

    public NameValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
