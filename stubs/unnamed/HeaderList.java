// Stand-in for the HTTP client's immutable headers (OkHttp's Headers): a copy of a builder's name and value pairs.
package unnamed;

public class HeaderList {
    public final String[] namesAndValues;

    public HeaderList(HeaderBuilder builder) {
        this.namesAndValues = builder.namesAndValues.toArray(new String[0]);
    }
}
