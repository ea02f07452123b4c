// Stand-in for the renamed library's name and value pair.
package unnamed;

public class NameValue {
    public final String key;
    public final String value;
    // the same name, under the name that the cache header reads
    public final String name;

    public NameValue(String key, String value) {
        this.key = key;
        this.name = key;
        this.value = value;
    }
}
