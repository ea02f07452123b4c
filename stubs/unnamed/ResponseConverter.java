// Stand-in for the HTTP client library's body converter.
package unnamed;

public interface ResponseConverter {
    Object convert(Object value);
}
