// Stand-in for the renamed schema of a pair of strings: the two string types and a default.
package unnamed;

public class StringSchema {
    public final StringType first;
    public final StringType second;
    public final String defaultValue;

    public StringSchema(StringType first, StringType second, String defaultValue) {
        this.first = first;
        this.second = second;
        this.defaultValue = defaultValue;
    }
}
